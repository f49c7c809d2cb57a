package com.symenex.gprinter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/** G1 printer setup: connect to a network printer on this machine, print its test page and disconnect; a refused connection ends not connected; the chosen settings are kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GprinterApp.class)
public class PrinterSetupActivityTest {
    /** Points the saved network port at the server, opens the setup screen and connects through it. */
    static PrinterSetupActivity connect(ServerSocket server) throws InterruptedException {
        GprinterApp app = (GprinterApp) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PrinterSettingsInfo", 0).edit().putInt("PortType", 1)
                .putString("IPAdrress", "127.0.0.1").putInt("PortNumber", server.getLocalPort()).commit();
        PrinterSetupActivity setup = Robolectric.buildActivity(PrinterSetupActivity.class).setup().get();
        setup.findViewById(R.id.btConnectPrinter).performClick();
        for (int i = 0; i < 250 && app.getConnectState() != 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(3, app.getConnectState());
        return setup;
    }

    @Test
    public void connectsAndPrintsTestPage() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            PrinterSetupActivity setup = connect(server);
            try (Socket printer = server.accept()) {
                printer.setSoTimeout(5000);
                setup.findViewById(R.id.btPrintTestPage).performClick();
                byte[] received = new byte[10];
                new DataInputStream(printer.getInputStream()).readFully(received);
                assertEquals("SELFTEST\r\n", new String(received, "US-ASCII"));
            }
        }
    }

    @Test
    public void labelSizeIsKeptOnStop() {
        ActivityController<PrinterSetupActivity> controller = Robolectric.buildActivity(PrinterSetupActivity.class).setup();
        ((Spinner) controller.get().findViewById(R.id.spLabelSize)).setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop();
        SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("PrinterSettingsInfo", 0);
        assertEquals(3, saved.getInt("LabelSizeIndex", 0));
        assertEquals(60, saved.getInt("PaperWidth", 0));
        assertEquals(40, saved.getInt("PaperLength", 0));
    }

    @Test
    public void disconnectClosesThePort() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            PrinterSetupActivity setup = connect(server);
            try (Socket printer = server.accept()) {
                printer.setSoTimeout(5000);
                setup.findViewById(R.id.btConnectPrinter).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(0, ((GprinterApp) RuntimeEnvironment.getApplication()).getConnectState());
                assertEquals(-1, printer.getInputStream().read());
            }
        }
    }

    @Test
    public void refusedConnectionEndsNotConnected() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        GprinterApp app = (GprinterApp) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PrinterSettingsInfo", 0).edit().putInt("PortType", 1)
                .putString("IPAdrress", "127.0.0.1").putInt("PortNumber", closedPort).commit();
        PrinterSetupActivity setup = Robolectric.buildActivity(PrinterSetupActivity.class).setup().get();
        setup.findViewById(R.id.btConnectPrinter).performClick();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(0, app.getConnectState());
        assertEquals(setup.getString(R.string.connect), ((android.widget.Button) setup.findViewById(R.id.btConnectPrinter)).getText().toString());
    }
}

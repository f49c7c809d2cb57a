package com.symenex.gprinter.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.gprinter.service.GpPrintService;
import com.symenex.gprinter.App;
import com.symenex.gprinter.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * A network printer on 127.0.0.1 for the G2 screens: keeps what it receives and answers the status
 * query of its language (TSPL ESC ! ? or ESC/POS DLE EOT 1), so the print service sees a label or
 * a receipt printer. Also does the host's part of binding GpPrintService.
 */
class G2Printer implements AutoCloseable {
    private final ServerSocket server;
    private final boolean label;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    G2Printer(boolean label) throws Exception {
        this.label = label;
        server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this::serve);
        thread.setDaemon(true);
        thread.start();
    }

    private void serve() {
        try (Socket socket = server.accept()) {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                byte[] chunk = Arrays.copyOf(buffer, n);
                if (Arrays.equals(chunk, new byte[]{0x1B, 0x21, 0x3F})) {
                    if (label) out.write(0x00);
                } else if (Arrays.equals(chunk, new byte[]{0x10, 0x04, 0x01})) {
                    if (!label) out.write(0x16);
                } else synchronized (received) {
                    received.write(chunk);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /** Hands the service's binder to every bindService call, as Android would. */
    static void bindService() {
        Application app = RuntimeEnvironment.getApplication();
        GpPrintService service = Robolectric.setupService(GpPrintService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, GpPrintService.class),
                service.onBind(new Intent(app, GpPrintService.class)));
    }

    /** Connects printer 1 to this printer through the settings screen, with the model at the given row. */
    ActivityController<SettingActivity> connect(int model) throws Exception {
        ActivityController<SettingActivity> setting = connect(model, server.getLocalPort());
        App app = (App) RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.str_state_connected), app.connectStatus);
        return setting;
    }

    /** Opens the settings screen and connects over its Wi-Fi dialog; returns once the attempt has ended. */
    static ActivityController<SettingActivity> connect(int model, int port) throws Exception {
        bindService();
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app, SettingActivity.class)).setup();
        SettingActivity setting = controller.get();
        idle();
        ((Spinner) setting.findViewById(R.id.acp_select_printer)).setSelection(model);
        ((Spinner) setting.findViewById(R.id.acp_select_connnect_interface)).setSelection(1);
        idle();
        setting.findViewById(R.id.ll_current_connect_type).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        setting.ipLayout.getEditText().setText("127.0.0.1");
        setting.portLayout.getEditText().setText(String.valueOf(port));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 200 && PrintCommands.getConnectState(1) == 2; i++) idle();
        for (int i = 0; i < 10; i++) idle();
        return controller;
    }

    static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(25);
    }

    /** What arrived so far, once at least length bytes are in (or after 5 s). */
    String received(int length, String charset) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            synchronized (received) {
                if (received.size() >= length) break;
            }
            idle();
        }
        synchronized (received) {
            return new String(received.toByteArray(), Charset.forName(charset));
        }
    }

    @Override
    public void close() throws Exception {
        server.close();
    }
}

package com.prideza.sdk2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import app.viewmodel.PrinterInfo;

import com.prideza.sdk2.PrinterContentProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import printer.Printer;
import printer.WidgetIds;
import stubs.StandIns;

/** The SDK's connect screen adds the Wi-Fi printer at 127.0.0.1:9100 (the printer stand-in) and connects from its row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrinterConnectActivityTest {
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = StandIns.start("printer", null);
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    @Test
    public void addedWifiPrinterConnects() throws Exception {
        PrinterContentProvider.context = RuntimeEnvironment.getApplication();
        // Add opens the address dialog with the saved address; the new row connects
        RuntimeEnvironment.getApplication().getSharedPreferences("printersdk", 0).edit().putString("wifi_device_ip", "127.0.0.1").commit();
        PrinterConnectActivity screen = Robolectric.buildActivity(PrinterConnectActivity.class).setup().get();
        ArrayList<View> add = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(add, "Add", View.FIND_VIEWS_WITH_TEXT);
        add.get(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = screen.findViewById(WidgetIds.printerList);
        assertEquals("127.0.0.1:9100", ((PrinterInfo) list.getAdapter().getItem(list.getCount() - 1)).getName());
        shadowOf(list).performItemClick(list.getCount() - 1);
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(screen.isFinishing());
        Printer printer = Printer.getConnectedPrinters().get(0);
        try {
            assertTrue(printer.isConnected());
        } finally {
            printer.disconnect();
        }
    }
}

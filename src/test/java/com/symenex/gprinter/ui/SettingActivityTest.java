package com.symenex.gprinter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.symenex.gprinter.App;
import com.symenex.gprinter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** G2 printer settings: connect a Wi-Fi printer, test it against the chosen model, and disconnect; USB lists the known printers. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Test
    public void connectsTestsAndDisconnects() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        try (G2Printer printer = new G2Printer(true)) {
            SettingActivity setting = printer.connect(2).get();
            TextView disconnect = setting.findViewById(R.id.tv_disconnect);
            assertEquals(app.getString(R.string.str_disconnect) + " (127.0.0.1)", disconnect.getText().toString());
            assertFalse(setting.findViewById(R.id.ll_current_connect_type).isClickable());
            // the printer picked in the dialog is what is kept as printer 1's port
            assertEquals("127.0.0.1", app.getSharedPreferences("gprinter_port_1", Context.MODE_PRIVATE).getString("1.ip", null));

            // the label printer passes the test for the label model, not for a receipt model
            ShadowToast.reset();
            setting.findViewById(R.id.cv_print_testself).performClick();
            assertNull(ShadowToast.getLatestToast());
            ((Spinner) setting.findViewById(R.id.acp_select_printer)).setSelection(0);
            G2Printer.idle();
            setting.findViewById(R.id.cv_print_testself).performClick();
            assertEquals(app.getString(R.string.str_select_correct_print_model), ShadowToast.getTextOfLatestToast());

            setting.findViewById(R.id.ll_disconnect).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            G2Printer.idle();
            assertEquals(app.getString(R.string.str_state_disconnected), app.connectStatus);
            assertEquals(app.getString(R.string.str_disconnect), disconnect.getText().toString());
            assertTrue(setting.findViewById(R.id.ll_current_connect_type).isClickable());
        }
    }

    @Test
    public void refusedConnectionEndsDisconnected() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        int closedPort;
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        SettingActivity setting = G2Printer.connect(2, closedPort).get();
        // nothing listens there: the screen is back to not connected and may connect again
        assertTrue(setting.findViewById(R.id.ll_current_connect_type).isClickable());
        assertEquals(app.getString(R.string.str_state_disconnected), app.connectStatus);
    }

    static UsbDevice usbDevice(String name, int vendorId, int productId) {
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(device, "mName", name);
        ReflectionHelpers.setField(device, "mVendorId", vendorId);
        ReflectionHelpers.setField(device, "mProductId", productId);
        return device;
    }

    @Test
    public void usbDialogListsOnlyKnownPrinters() throws Exception {
        UsbManager usb = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        shadowOf(usb).addOrUpdateUsbDevice(usbDevice("/dev/bus/usb/001/002", 0x0471, 0x0055), true);
        // a mouse
        shadowOf(usb).addOrUpdateUsbDevice(usbDevice("/dev/bus/usb/001/003", 0x046D, 0xC52B), true);
        G2Printer.bindService();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        G2Printer.idle();
        ((Spinner) setting.findViewById(R.id.acp_select_connnect_interface)).setSelection(2);
        G2Printer.idle();
        setting.findViewById(R.id.ll_current_connect_type).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, dialog.getListView().getAdapter().getCount());
        assertEquals("/dev/bus/usb/001/002", ((UsbDevice) dialog.getListView().getAdapter().getItem(0)).getDeviceName());
    }
}

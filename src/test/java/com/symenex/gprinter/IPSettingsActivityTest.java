package com.symenex.gprinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowUsbManager;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/** G1 port settings: the address typed in the IP screen is the one the setup screen connects to; USB lists the devices. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GprinterApp.class)
public class IPSettingsActivityTest {
    static PrinterSetupActivity openSetup(int portType) {
        GprinterApp app = (GprinterApp) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PrinterSettingsInfo", 0).edit().putInt("PortType", portType).commit();
        return Robolectric.buildActivity(PrinterSetupActivity.class).setup().get();
    }

    @Test
    public void typedAddressIsConnected() throws Exception {
        GprinterApp app = (GprinterApp) RuntimeEnvironment.getApplication();
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            PrinterSetupActivity setup = openSetup(1);
            setup.findViewById(R.id.btPortConfiguration).performClick();
            Intent open = shadowOf(setup).getNextStartedActivity();
            IPSettingsActivity ip = Robolectric.buildActivity(IPSettingsActivity.class, open).setup().get();
            ((EditText) ip.findViewById(R.id.etIpAddress)).setText("127.0.0.1");
            ((EditText) ip.findViewById(R.id.etWifiPortNumber)).setText(String.valueOf(server.getLocalPort()));
            ip.findViewById(R.id.btPositive).performClick();
            assertTrue(ip.isFinishing());
            assertEquals(server.getLocalPort(), app.getSharedPreferences("PrinterSettingsInfo", 0).getInt("PortNumber", 0));
            shadowOf(setup).receiveResult(open, shadowOf(ip).getResultCode(), shadowOf(ip).getResultIntent());

            setup.findViewById(R.id.btConnectPrinter).performClick();
            server.setSoTimeout(5000);
            try (Socket printer = server.accept()) {
                for (int i = 0; i < 250 && app.getConnectState() != 3; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(20);
                }
                assertEquals(3, app.getConnectState());
            }
        }
    }

    @Test
    public void usbPortListsDevicesAndPermission() {
        UsbManager usb = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002");
        ReflectionHelpers.setField(device, "mVendorId", 0x0471);
        ReflectionHelpers.setField(device, "mProductId", 0x0055);
        ShadowUsbManager shadow = shadowOf(usb);
        shadow.addOrUpdateUsbDevice(device, true);
        PrinterSetupActivity setup = openSetup(2);
        setup.findViewById(R.id.btPortConfiguration).performClick();
        IPSettingsActivity ip = Robolectric.buildActivity(IPSettingsActivity.class, shadowOf(setup).getNextStartedActivity()).setup().get();
        String info = ((TextView) ip.findViewById(R.id.tvUSBInfo)).getText().toString();
        assertTrue(info, info.startsWith(ip.getString(R.string.usb_devices_count) + "1\n"));
        assertTrue(info, info.contains("/dev/bus/usb/001/002\nVID : 1137 PID : 85\n"));
        assertTrue(info, info.contains(ip.getString(R.string.usb_permission) + ip.getString(R.string.yes)));
        assertTrue(info, info.contains(ip.getString(R.string.test_successful)));
    }
}

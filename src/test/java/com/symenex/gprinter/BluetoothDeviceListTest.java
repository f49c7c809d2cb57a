package com.symenex.gprinter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.Collections;

/** G1 Bluetooth pairing: the setup screen lists the paired printers and keeps the one tapped as its Bluetooth port. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GprinterApp.class)
public class BluetoothDeviceListTest {
    @Test
    public void pickedDeviceBecomesThePort() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("GP-3120");
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));

        ActivityController<PrinterSetupActivity> controller = Robolectric.buildActivity(PrinterSetupActivity.class).setup();
        PrinterSetupActivity setup = controller.get();
        setup.findViewById(R.id.btPortConfiguration).performClick();
        Intent open = shadowOf(setup).getNextStartedActivity();
        BluetoothDeviceList list = Robolectric.buildActivity(BluetoothDeviceList.class, open).setup().get();
        ListView paired = list.findViewById(R.id.lvPairedDevices);
        assertEquals("GP-3120\n00:11:22:33:44:55", paired.getAdapter().getItem(0));
        shadowOf(paired).performItemClick(0);
        shadowOf(setup).receiveResult(open, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        controller.pause().stop();
        assertEquals("00:11:22:33:44:55", RuntimeEnvironment.getApplication()
                .getSharedPreferences("PrinterSettingsInfo", 0).getString("BlueToothAdrress", null));
    }
}

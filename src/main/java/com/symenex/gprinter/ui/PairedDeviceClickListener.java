package com.symenex.gprinter.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.os.RemoteException;
import android.util.Log;

/**
 * A paired printer was picked: connect to it over Bluetooth on printer 1.
 */
class PairedDeviceClickListener implements DialogInterface.OnClickListener {
    private final SettingActivity activity;

    PairedDeviceClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        connectBluetooth(activity, activity.pairedDevices.get(which));
    }

    /** Stores the device as the port parameters and opens the Bluetooth port. */
    static void connectBluetooth(SettingActivity activity, BluetoothDevice device) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        activity.printerParam.b(ConnectType.BLUETOOTH.portType);
        activity.printerParam.a(device.getAddress());
        try {
            activity.connectPrinter(ConnectType.BLUETOOTH.portType, device.getAddress(), 0);
        } catch (RemoteException e) {
            Log.e("SettingActivity", "open bluetooth port failed", e);
        }
    }
}

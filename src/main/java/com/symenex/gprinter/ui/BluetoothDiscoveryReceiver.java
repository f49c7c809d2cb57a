package com.symenex.gprinter.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Bluetooth search of the settings screen: each found device joins the search list once;
 * "action.cancel.discovery" ends the search.
 */
class BluetoothDiscoveryReceiver extends BroadcastReceiver {
    private final SettingActivity activity;

    BluetoothDiscoveryReceiver(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device != null && !activity.searchedDevices.contains(device)) {
                activity.searchedDevices.add(device);
                activity.searchAdapter.notifyDataSetChanged();
            }
        } else if ("action.cancel.discovery".equals(action)) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                adapter.cancelDiscovery();
            }
        }
    }
}

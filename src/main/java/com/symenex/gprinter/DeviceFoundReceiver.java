package com.symenex.gprinter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Adds each discovered device that is not already bonded to the new-devices list, and ends the
 * progress indicator when discovery finishes.
 */
class DeviceFoundReceiver extends BroadcastReceiver {
	private final BluetoothDeviceList activity;

	DeviceFoundReceiver(BluetoothDeviceList activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (BluetoothDevice.ACTION_FOUND.equals(action)) {
			BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			if (device != null && device.getBondState() != BluetoothDevice.BOND_BONDED) {
				activity.newDevicesAdapter.add(device.getName() + "\n" + device.getAddress());
			}
		} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
			activity.setProgressBarIndeterminateVisibility(false);
		}
	}
}

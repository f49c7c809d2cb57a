package com.symenex.gprinter;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Label editor title: a printer connection broadcast shows its state, a Bluetooth ACL disconnect
 * shows not connected.
 */
class ConnectionReceiver extends BroadcastReceiver {
	private final LabelEditActivity activity;

	ConnectionReceiver(LabelEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(intent.getAction())) {
			activity.setPrinterStatus(0);
		} else {
			activity.setPrinterStatus(intent.getIntExtra("connect.status", 0));
		}
	}
}

package com.symenex.gprinter;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.printer.sdk.PrinterBroadcasts;

/**
 * Setup screen: a printer status broadcast ("connect.status": 0 none, 2 connecting, 3 connected)
 * shows its state and marks the printer ready once connected; a Bluetooth ACL disconnect shows
 * not connected.
 */
class BluetoothDisconnectReceiver extends BroadcastReceiver {
	private final PrinterSetupActivity activity;

	BluetoothDisconnectReceiver(PrinterSetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (PrinterBroadcasts.ACTION_DEVICE_STATUS.equals(action)) {
			int state = intent.getIntExtra("connect.status", 0);
			PrinterSetupActivity.app.ready = state == 3;
			PrinterSetupActivity.setConnectionState(state);
		} else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
			PrinterSetupActivity.app.ready = false;
			PrinterSetupActivity.setConnectionState(0);
		}
	}
}

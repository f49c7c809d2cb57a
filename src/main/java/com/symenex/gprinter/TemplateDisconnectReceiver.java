package com.symenex.gprinter;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.printer.sdk.PrinterBroadcasts;

/**
 * Title of SelectTemplateActivity: a printer status broadcast shows its state, a Bluetooth ACL
 * disconnect shows not connected.
 */
class TemplateDisconnectReceiver extends BroadcastReceiver {
	private final SelectTemplateActivity activity;

	TemplateDisconnectReceiver(SelectTemplateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (PrinterBroadcasts.ACTION_DEVICE_STATUS.equals(action)) {
			activity.setConnectionState(intent.getIntExtra("connect.status", 0));
		} else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
			activity.setConnectionState(0);
		}
	}
}

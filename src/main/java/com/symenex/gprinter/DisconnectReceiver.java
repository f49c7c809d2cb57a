package com.symenex.gprinter;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.printer.sdk.PrinterConstants;

/**
 * Main menu title: a printer status change shows the new state; a Bluetooth ACL disconnect or a
 * USB detach means not connected (0).
 */
class DisconnectReceiver extends BroadcastReceiver {
	private final MainScreenActivity activity;

	DisconnectReceiver(MainScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (PrinterConstants.ACTION_CONNECT_STATUS.equals(action)) {
			activity.updateConnectState(intent.getIntExtra("connect.status", 0));
		} else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)
				|| "android.hardware.usb.action.USB_DEVICE_DETACHED".equals(action)) {
			activity.updateConnectState(0);
		}
	}
}

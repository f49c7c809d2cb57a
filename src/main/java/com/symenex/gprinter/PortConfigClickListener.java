package com.symenex.gprinter;

import android.content.Intent;
import android.view.View;

/**
 * The port button: Bluetooth opens the device list (pairing), network opens the IP settings for a
 * result (request 0, REQUEST_NET_CONNECT), USB shows the attached USB devices.
 */
class PortConfigClickListener implements View.OnClickListener {
	private final PrinterSetupActivity activity;

	PortConfigClickListener(PrinterSetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (activity.deviceParameters.portType) {
		case 0:
			activity.openBluetoothDevice();
			break;
		case 1:
			Intent ipIntent = new Intent(activity, IPSettingsActivity.class);
			ipIntent.putExtra("PortType", 1);
			activity.startActivityForResult(ipIntent, 0);
			break;
		case 2:
			Intent usbIntent = new Intent(activity, IPSettingsActivity.class);
			usbIntent.putExtra("PortType", 2);
			activity.startActivity(usbIntent);
			break;
		default:
			break;
		}
	}
}

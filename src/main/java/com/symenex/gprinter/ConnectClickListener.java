package com.symenex.gprinter;

import android.view.View;

import com.printer.sdk.ErrorCode;
import com.printer.sdk.ErrorMessages;

/**
 * Connects to the printer on the chosen port, or disconnects when already connected (state 3).
 * The port opens in the background; its progress and outcome arrive as status broadcasts
 * (BluetoothDisconnectReceiver). Only a refusal to open is handled here.
 */
class ConnectClickListener implements View.OnClickListener {
	private final PrinterSetupActivity activity;

	ConnectClickListener(PrinterSetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (PrinterSetupActivity.connectionState == 3) {
			activity.deviceManager.closePort();
			PrinterSetupActivity.app.ready = false;
			PrinterSetupActivity.setConnectionState(0);
			return;
		}
		// The name shown after "connected" is the Bluetooth address, or ip:port for a network
		// printer.
		PrinterSetupActivity.bluetoothAddress = activity.deviceParameters.portType == 1
				? activity.deviceParameters.ipAddress + ":" + activity.deviceParameters.portNumber
				: activity.deviceParameters.bluetoothAddress;
		ErrorCode result = activity.deviceManager.openPort();
		if (result != ErrorCode.SUCCESS) {
			PrinterSetupActivity.app.ready = false;
			PrinterSetupActivity.setConnectionState(0);
			activity.showMessage(activity, ErrorMessages.getErrorText(result), "openPort Error");
		}
	}
}

package com.symenex.gprinter;

import android.view.View;

/**
 * Starts device discovery and hides the scan button while it runs.
 */
class ScanButtonListener implements View.OnClickListener {
	private final BluetoothDeviceList activity;

	ScanButtonListener(BluetoothDeviceList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.doDiscovery();
		v.setVisibility(View.GONE);
	}
}

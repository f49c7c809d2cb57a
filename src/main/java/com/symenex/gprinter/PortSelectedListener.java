package com.symenex.gprinter;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the chosen port (0 Bluetooth, 1 network, 2 USB) in the printer settings the setup
 * screen edits and relabels the port button; the spinner position is the stored value.
 */
class PortSelectedListener implements AdapterView.OnItemSelectedListener {
	private final PrinterSetupActivity activity;

	PortSelectedListener(PrinterSetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.deviceParameters.portType = position;
		activity.updatePortButton(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}

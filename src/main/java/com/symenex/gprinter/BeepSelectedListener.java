package com.symenex.gprinter;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the chosen beep mode in the DeviceParameters edited by the setup screen; the spinner
 * position is the stored value.
 */
class BeepSelectedListener implements AdapterView.OnItemSelectedListener {
	private final PrinterSetupActivity activity;

	BeepSelectedListener(PrinterSetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.deviceParameters.setBeepMode(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}

package com.symenex.gprinter;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the chosen printer type in the DeviceParameters edited by the setup screen; the spinner
 * position is the stored value.
 */
class PrinterTypeSelectedListener implements AdapterView.OnItemSelectedListener {
	private final PrinterSetupActivity activity;

	PrinterTypeSelectedListener(PrinterSetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.deviceParameters.setPrinterType(position);
		activity.setPrinterTypeVisibility(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}

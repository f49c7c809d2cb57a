package com.symenex.gprinter;

import android.view.View;
import android.widget.AdapterView;

import com.printer.sdk.PrinterSettings;

/**
 * Stores the chosen printer type in the printer settings the setup screen edits; the spinner
 * position is the stored value.
 */
class PrinterTypeSelectedListener implements AdapterView.OnItemSelectedListener {
	private final PrinterSetupActivity activity;

	PrinterTypeSelectedListener(PrinterSetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		((PrinterSettings) activity.deviceParameters).setPrinterType(position);
		activity.setPrinterTypeVisibility(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}

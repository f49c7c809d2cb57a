package com.symenex.gprinter;

import android.view.View;
import android.widget.AdapterView;

import com.printer.sdk.PrinterSettings;

/**
 * Stores the chosen label size in the printer settings the setup screen edits; the spinner
 * position is the stored value.
 */
class LabelSizeSelectedListener implements AdapterView.OnItemSelectedListener {
	private final PrinterSetupActivity activity;

	LabelSizeSelectedListener(PrinterSetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		((PrinterSettings) activity.deviceParameters).setLabelSizeIndex(position);
		activity.setLabelSize(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}

package com.symenex.gprinter;

import android.view.View;
import android.widget.AdapterView;

import com.printer.sdk.PrinterSettings;

/**
 * Stores the chosen label gap in the printer settings the setup screen edits; the spinner
 * position is the stored value.
 */
class LabelGapSelectedListener implements AdapterView.OnItemSelectedListener {
	private final PrinterSetupActivity activity;

	LabelGapSelectedListener(PrinterSetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		((PrinterSettings) activity.deviceParameters).setLabelGapIndex(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}

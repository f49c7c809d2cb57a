package com.symenex.gprinter;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the chosen label size in the DeviceParameters edited by the setup screen; the spinner
 * position is the stored value.
 */
class LabelSizeSelectedListener implements AdapterView.OnItemSelectedListener {
	private final PrinterSetupActivity activity;

	LabelSizeSelectedListener(PrinterSetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.deviceParameters.setLabelSizeIndex(position);
		activity.setLabelSize(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}

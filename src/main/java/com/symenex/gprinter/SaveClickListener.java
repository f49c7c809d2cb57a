package com.symenex.gprinter;

import android.view.View;

/**
 * Saves the label as a picture (and its database record) at the printer's label size in dots
 * (8 dots per mm).
 */
class SaveClickListener implements View.OnClickListener {
	private final LabelEditActivity activity;

	SaveClickListener(LabelEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.saveLabel(activity.printerInfo.e() * 8, activity.printerInfo.f() * 8);
	}
}

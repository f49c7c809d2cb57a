package com.symenex.gprinter;

import android.view.View;

/**
 * Opens the alignment choice of the simple label.
 */
class FontAlignClickListener implements View.OnClickListener {
	private final LabelEditActivity activity;

	FontAlignClickListener(LabelEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showAlignDialog();
	}
}

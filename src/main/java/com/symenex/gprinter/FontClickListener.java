package com.symenex.gprinter;

import android.view.View;

/**
 * Opens the font screen; its result (enlarge, bold) comes back as request code 0.
 */
class FontClickListener implements View.OnClickListener {
	private final LabelEditActivity activity;

	FontClickListener(LabelEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openFontSettings();
	}
}

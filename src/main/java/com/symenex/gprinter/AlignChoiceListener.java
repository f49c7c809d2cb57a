package com.symenex.gprinter;

import android.content.DialogInterface;

/**
 * Applies the chosen alignment to the label and keeps it in the app-wide font settings.
 */
class AlignChoiceListener implements DialogInterface.OnClickListener {
	private final LabelEditActivity activity;
	private final FontSettings fontSettings;

	AlignChoiceListener(LabelEditActivity activity, FontSettings fontSettings) {
		this.activity = activity;
		this.fontSettings = fontSettings;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.alignment = which;
		fontSettings.alignment = which;
		activity.app.setFontSettings(fontSettings);
		activity.applyAlignment();
		dialog.dismiss();
	}
}

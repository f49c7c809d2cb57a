package com.symenex.gprinter;

import android.view.View;

/**
 * Writes the settings to preferences and leaves the setup screen.
 */
class SaveSettingsClickListener implements View.OnClickListener {
	private final PrinterSetupActivity activity;

	SaveSettingsClickListener(PrinterSetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.saveSettings();
		activity.finish();
	}
}

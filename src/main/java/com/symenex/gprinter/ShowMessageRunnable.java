package com.symenex.gprinter;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows a message dialog on the UI thread for PrinterSetupActivity.showMessage.
 */
class ShowMessageRunnable implements Runnable {
	private final PrinterSetupActivity activity;
	private final Context context;
	private final String title;
	private final String message;

	ShowMessageRunnable(PrinterSetupActivity activity, Context context, String title, String message) {
		this.activity = activity;
		this.context = context;
		this.title = title;
		this.message = message;
	}

	@Override
	public void run() {
		if (activity.isFinishing()) {
			return;
		}
		new AlertDialog.Builder(context)
		.setTitle(title)
		.setMessage(message)
		.setPositiveButton(android.R.string.ok, null)
		.show();
	}
}

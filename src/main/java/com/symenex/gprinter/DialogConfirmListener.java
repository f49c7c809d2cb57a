package com.symenex.gprinter;

import android.content.DialogInterface;

/**
 * Takes the typed barcode content and redraws the barcode with it.
 */
class DialogConfirmListener implements DialogInterface.OnClickListener {
	private final LabelEditActivity activity;

	DialogConfirmListener(LabelEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.barcodeContent = activity.dialogEditText.getText().toString();
		activity.drawBarcodeBitmap(activity.barcodeContent, activity.screenDpi);
	}
}

package com.symenex.gprinter;

import android.view.View;

/**
 * Tapping the barcode of the label opens the input of its content.
 */
class BarcodeImageClickListener implements View.OnClickListener {
	private final LabelEditActivity activity;

	BarcodeImageClickListener(LabelEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showTextInputDialog();
	}
}

package com.symenex.gprinter;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Keyboard of the linear barcode input: only the characters the barcode type can encode.
 */
class SingleLineKeyListener extends NumberKeyListener {
	private final LabelEditActivity activity;

	SingleLineKeyListener(LabelEditActivity activity) {
		this.activity = activity;
	}

	@Override
	protected char[] getAcceptedChars() {
		return activity.barcodeHelper.getAcceptedChars(activity.barcodeType);
	}

	@Override
	public int getInputType() {
		char[] accepted = getAcceptedChars();
		return accepted.length == 10 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT;
	}
}

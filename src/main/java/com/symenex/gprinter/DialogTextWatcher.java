package com.symenex.gprinter;

/**
 * Keeps the typed barcode content within the length its barcode type takes (no limit for the
 * types without one).
 */
class DialogTextWatcher extends Edit0TextWatcher {

	DialogTextWatcher(LabelEditActivity activity) {
		super(activity);
	}

	@Override
	int maxBytes() {
		return activity.barcodeHelper.getMaxLength(activity.barcodeDimension, activity.barcodeType);
	}

	@Override
	boolean fits(String text) {
		return maxBytes() == 0 || text.length() <= maxBytes();
	}
}

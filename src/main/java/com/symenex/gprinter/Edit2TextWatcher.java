package com.symenex.gprinter;

/**
 * Keeps template line 2 within maxCharsLine2 bytes.
 */
class Edit2TextWatcher extends Edit0TextWatcher {

	Edit2TextWatcher(LabelEditActivity activity) {
		super(activity);
	}

	@Override
	int maxBytes() {
		return activity.maxCharsLine2;
	}
}

package com.symenex.gprinter;

/**
 * Keeps template line 1 within maxCharsLine1 bytes.
 */
class Edit1TextWatcher extends Edit0TextWatcher {

	Edit1TextWatcher(LabelEditActivity activity) {
		super(activity);
	}

	@Override
	int maxBytes() {
		return activity.maxCharsLine1;
	}
}

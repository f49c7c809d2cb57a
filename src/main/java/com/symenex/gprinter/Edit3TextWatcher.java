package com.symenex.gprinter;

/**
 * Keeps template line 3 within maxCharsLine3 bytes.
 */
class Edit3TextWatcher extends Edit0TextWatcher {

	Edit3TextWatcher(LabelEditActivity activity) {
		super(activity);
	}

	@Override
	int maxBytes() {
		return activity.maxCharsLine3;
	}
}

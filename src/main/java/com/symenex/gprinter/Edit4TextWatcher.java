package com.symenex.gprinter;

/**
 * Keeps template line 4 within maxCharsLine4 bytes.
 */
class Edit4TextWatcher extends Edit0TextWatcher {

	Edit4TextWatcher(LabelEditActivity activity) {
		super(activity);
	}

	@Override
	int maxBytes() {
		return activity.maxCharsLine4;
	}
}

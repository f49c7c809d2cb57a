package com.symenex.gprinter;

import android.text.Editable;
import android.text.TextWatcher;

import java.io.UnsupportedEncodingException;

/**
 * Keeps template line 0 within maxCharsLine0 bytes (GB2312, as the printer counts them): typed
 * characters that do not fit are removed again. The other lines and inputs subclass it.
 */
class Edit0TextWatcher implements TextWatcher {
	final LabelEditActivity activity;
	private int changeStart;
	private int changeCount;

	Edit0TextWatcher(LabelEditActivity activity) {
		this.activity = activity;
	}

	int maxBytes() {
		return activity.maxCharsLine0;
	}

	boolean fits(String text) {
		return gbLength(text) <= maxBytes();
	}

	static int gbLength(String text) {
		try {
			return text.getBytes("GB2312").length;
		} catch (UnsupportedEncodingException e) {
			return text.length();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		changeStart = start;
		changeCount = count;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Locals, because each delete below calls this watcher again and resets the fields.
		int start = changeStart;
		int count = changeCount;
		while (count > 0 && !fits(s.toString())) {
			count--;
			s.delete(start + count, start + count + 1);
		}
	}
}

package com.symenex.gprinter;

import android.text.Editable;
import android.text.TextWatcher;

import com.printer.sdk.PrinterSettings;

/**
 * Stores the typed copy count; an empty field leaves the stored count as it is.
 */
class CopiesTextWatcher implements TextWatcher {
	private final PrinterSetupActivity activity;

	CopiesTextWatcher(PrinterSetupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String copies = s.toString().trim();
		if (copies.length() > 0) {
			((PrinterSettings) activity.deviceParameters).setPrintCopies(Integer.parseInt(copies));
		}
	}
}

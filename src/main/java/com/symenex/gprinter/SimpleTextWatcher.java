package com.symenex.gprinter;

/**
 * Keeps the simple label within labelMaxLineCount lines of labelCharMaxCount bytes each.
 */
class SimpleTextWatcher extends Edit0TextWatcher {

	SimpleTextWatcher(LabelEditActivity activity) {
		super(activity);
	}

	@Override
	boolean fits(String text) {
		String[] lines = text.split("\n", -1);
		if (lines.length > activity.labelMaxLineCount) {
			return false;
		}
		for (String line : lines) {
			if (gbLength(line) > activity.labelCharMaxCount) {
				return false;
			}
		}
		return true;
	}
}

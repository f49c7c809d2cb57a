package com.symenex.gprinter.util;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

/**
 * Limits an input field to a number of lines and a number of characters.
 */
public class InputUtils {

    public static void limitInput(Context context, EditText editText, int lines, int maxLength) {
        editText.setMaxLines(lines);
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
    }
}

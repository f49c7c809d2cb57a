package com.symenex.gprinter.watcher;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a text field at most maxLength characters long by cutting off what goes beyond it.
 */
public class MaxLengthWatcher implements TextWatcher {
    private final EditText editText;
    private final int maxLength;

    public MaxLengthWatcher(Context context, EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            s.delete(maxLength, s.length());
            editText.setSelection(maxLength);
        }
    }
}

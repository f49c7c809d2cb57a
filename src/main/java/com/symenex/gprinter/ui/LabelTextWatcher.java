package com.symenex.gprinter.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import java.io.UnsupportedEncodingException;

/**
 * Keeps the label text within maxLines lines of maxChars bytes each (GB2312, as the printer
 * counts them): typed characters that do not fit are removed again.
 */
class LabelTextWatcher implements TextWatcher {
    private final SimpleLabelEditActivity activity;
    private int maxChars;
    private int maxLines;
    private int changeStart;
    private int changeCount;

    LabelTextWatcher(Context context, SimpleLabelEditActivity activity, int maxChars, int maxLines) {
        this.activity = activity;
        this.maxChars = maxChars;
        this.maxLines = maxLines;
    }

    void setMaxChars(int maxChars) {
        this.maxChars = maxChars;
    }

    void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    private boolean fits(String text) {
        String[] lines = text.split("\n", -1);
        if (lines.length > maxLines) {
            return false;
        }
        for (String line : lines) {
            try {
                if (line.getBytes("GB2312").length > maxChars) {
                    return false;
                }
            } catch (UnsupportedEncodingException e) {
                return line.length() <= maxChars;
            }
        }
        return true;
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

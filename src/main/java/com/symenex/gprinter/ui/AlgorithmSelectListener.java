package com.symenex.gprinter.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Keeps the chosen print algorithm (0 or 1, how the label picture is sent) for the next prints.
 */
class AlgorithmSelectListener implements DialogInterface.OnClickListener {
    private final CustomLabelActivity activity;
    private final SharedPreferences.Editor editor;

    AlgorithmSelectListener(CustomLabelActivity activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        editor.putInt("key_algorithm", which).apply();
        activity.printAlgorithm = which;
    }
}

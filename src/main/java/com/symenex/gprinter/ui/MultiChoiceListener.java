package com.symenex.gprinter.ui;

import android.content.DialogInterface;

/**
 * Ticks the text above (0) or below (1) the barcode on or off.
 */
class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    private final DisplayBarCodeActivity activity;

    MultiChoiceListener(DisplayBarCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        activity.textLineEnabled[which] = isChecked;
    }
}

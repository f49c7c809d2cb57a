package com.symenex.gprinter.ui;

import android.content.DialogInterface;
import android.view.View;

/**
 * Shows the text fields above and below the barcode that are ticked and hides the others.
 */
class TextOptionsConfirmListener implements DialogInterface.OnClickListener {
    private final DisplayBarCodeActivity activity;

    TextOptionsConfirmListener(DisplayBarCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.topTextEdit.setVisibility(activity.textLineEnabled[0] ? View.VISIBLE : View.GONE);
        activity.bottomTextEdit.setVisibility(activity.textLineEnabled[1] ? View.VISIBLE : View.GONE);
    }
}

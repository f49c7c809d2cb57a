package com.symenex.gprinter.ui;

import android.content.DialogInterface;

/**
 * Closes the text options dialog of the barcode screen.
 */
class TextOptionsCancelListener implements DialogInterface.OnClickListener {
    private final DisplayBarCodeActivity activity;

    TextOptionsCancelListener(DisplayBarCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

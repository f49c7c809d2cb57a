package com.symenex.gprinter.ui;

import android.content.DialogInterface;

/**
 * Closes the save dialog of the barcode screen.
 */
class SaveNameCancelListener implements DialogInterface.OnClickListener {
    private final DisplayBarCodeActivity activity;

    SaveNameCancelListener(DisplayBarCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

package com.symenex.gprinter.ui;

import android.content.DialogInterface;

/**
 * Closes the barcode input dialog of the barcode screen.
 */
class BarcodeInputCancelListener implements DialogInterface.OnClickListener {
    private final DisplayBarCodeActivity activity;

    BarcodeInputCancelListener(DisplayBarCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

package com.symenex.gprinter.ui;

import android.content.DialogInterface;

/**
 * Closes the save dialog of the picture screen.
 */
class CancelClickListener implements DialogInterface.OnClickListener {
    private final ImageActivity activity;

    CancelClickListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

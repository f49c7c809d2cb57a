package com.symenex.gprinter.ui;

import android.content.DialogInterface;

/**
 * Closes the save dialog of the free-form label screen.
 */
class DismissListener implements DialogInterface.OnClickListener {
    private final CustomLabelActivity activity;

    DismissListener(CustomLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

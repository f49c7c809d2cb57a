package com.symenex.gprinter.ui;

import android.content.DialogInterface;

/**
 * Closes the save dialog of the label editor.
 */
class CancelDialogListener implements DialogInterface.OnClickListener {
    private final SimpleLabelEditActivity activity;

    CancelDialogListener(SimpleLabelEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

package com.symenex.gprinter.ui;

import android.content.DialogInterface;

/**
 * Closes the save dialog of the template screen.
 */
class CancelEscClickListener implements DialogInterface.OnClickListener {
    private final TemplateActivity activity;

    CancelEscClickListener(TemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

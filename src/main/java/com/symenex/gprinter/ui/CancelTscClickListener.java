package com.symenex.gprinter.ui;

import android.content.DialogInterface;

/**
 * Closes the save dialog of the template screen.
 */
class CancelTscClickListener implements DialogInterface.OnClickListener {
    private final TemplateActivity activity;

    CancelTscClickListener(TemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

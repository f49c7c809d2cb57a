package com.symenex.gprinter.ui;

import android.content.DialogInterface;

/**
 * The update is declined on the about screen: the dialog closes.
 */
class UpdateCancelListener implements DialogInterface.OnClickListener {
    private final AboutActivity activity;

    UpdateCancelListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

package com.symenex.gprinter.ui;

import android.content.DialogInterface;

/**
 * Applies the chosen alignment (0 left, 1 center, 2 right) to the label text.
 */
class AlignDialogListener implements DialogInterface.OnClickListener {
    private final SimpleLabelEditActivity activity;

    AlignDialogListener(SimpleLabelEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.applyAlignment(which);
    }
}

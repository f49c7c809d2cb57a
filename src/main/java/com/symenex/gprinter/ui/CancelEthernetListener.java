package com.symenex.gprinter.ui;

import android.content.DialogInterface;

/**
 * Closes the IP and port dialog.
 */
class CancelEthernetListener implements DialogInterface.OnClickListener {
    private final SettingActivity activity;

    CancelEthernetListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

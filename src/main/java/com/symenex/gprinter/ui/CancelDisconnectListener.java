package com.symenex.gprinter.ui;

import android.content.DialogInterface;

/**
 * Closes the disconnect question; the connection stays.
 */
class CancelDisconnectListener implements DialogInterface.OnClickListener {
    private final SettingActivity activity;

    CancelDisconnectListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

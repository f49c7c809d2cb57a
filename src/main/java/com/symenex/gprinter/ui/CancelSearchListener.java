package com.symenex.gprinter.ui;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Closes the search dialog and ends the search (through "action.cancel.discovery").
 */
class CancelSearchListener implements DialogInterface.OnClickListener {
    private final SettingActivity activity;

    CancelSearchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.sendBroadcast(new Intent("action.cancel.discovery"));
        dialog.dismiss();
    }
}

package com.symenex.gprinter.ui;

import android.content.DialogInterface;

/**
 * Closes the paired-printer dialog.
 */
class CancelBluetoothListener implements DialogInterface.OnClickListener {
    private final SettingActivity activity;

    CancelBluetoothListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

package com.symenex.gprinter.ui;

import android.content.DialogInterface;

/**
 * A found printer was picked in the search dialog: connect to it over Bluetooth.
 */
class SearchDeviceClickListener implements DialogInterface.OnClickListener {
    private final SettingActivity activity;

    SearchDeviceClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PairedDeviceClickListener.connectBluetooth(activity, activity.searchedDevices.get(which));
    }
}

package com.symenex.gprinter.ui;

import android.content.DialogInterface;

/**
 * Leaves the paired list for a fresh search: the search list is emptied, its dialog shown and
 * discovery started.
 */
class SearchBluetoothListener implements DialogInterface.OnClickListener {
    private final SettingActivity activity;

    SearchBluetoothListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.searchedDevices.clear();
        activity.searchAdapter.notifyDataSetChanged();
        activity.showSearchDialog();
        activity.startBluetoothScan();
    }
}

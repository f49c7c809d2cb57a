package com.symenex.gprinter.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.symenex.gprinter.R;

/**
 * A Bluetooth ACL disconnect shows the printer as not connected (state 0).
 */
class BluetoothDisconnectReceiver extends BroadcastReceiver {
    private final BaseActivity activity;

    BluetoothDisconnectReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectStatusReceiver.showState(activity, activity.getString(R.string.str_state_disconnected), 0);
    }
}

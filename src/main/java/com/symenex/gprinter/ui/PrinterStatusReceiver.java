package com.symenex.gprinter.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.symenex.gprinter.App;

/**
 * Refreshes the status menu item from App.connectStatus when a printer status broadcast arrives.
 */
class PrinterStatusReceiver extends BroadcastReceiver {
    private final BaseActivity activity;

    PrinterStatusReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (activity.connectStatusMenuItem != null) {
            activity.connectStatusMenuItem.setTitle(((App) activity.getApplication()).connectStatus);
        }
    }
}

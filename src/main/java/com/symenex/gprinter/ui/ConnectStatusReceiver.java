package com.symenex.gprinter.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.symenex.gprinter.App;
import com.symenex.gprinter.R;

/**
 * "action.connect.status" from GpPrintService: the int extra "connect.status" (5 connected, 2 and
 * 3 connecting, else not connected) becomes App.connectStatus, the title of the status menu item,
 * and is passed to the activity's StatusListener.
 */
class ConnectStatusReceiver extends BroadcastReceiver {
    static final String EXTRA_CONNECT_STATUS = "connect.status";
    private final BaseActivity activity;

    ConnectStatusReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int state = intent.getIntExtra(EXTRA_CONNECT_STATUS, 0);
        int text;
        if (state == 5) {
            text = R.string.str_state_connected;
        } else if (state == 2 || state == 3) {
            text = R.string.str_state_connecting;
        } else {
            text = R.string.str_state_disconnected;
        }
        showState(activity, activity.getString(text), state);
    }

    static void showState(BaseActivity activity, String text, int state) {
        ((App) activity.getApplication()).connectStatus = text;
        if (activity.connectStatusMenuItem != null) {
            activity.connectStatusMenuItem.setTitle(text);
        }
        if (activity.listener != null) {
            activity.listener.onConnectStateChanged(state);
        }
    }
}

package com.symenex.gprinter.ui;

import android.content.DialogInterface;
import android.os.RemoteException;
import android.util.Log;

import com.symenex.gprinter.R;

/**
 * Confirms the disconnect: printer 1's port is closed and the screen shows not connected.
 */
class CutConnectListener implements DialogInterface.OnClickListener {
    private final SettingActivity activity;

    CutConnectListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            PrintCommands.closePort(1);
            activity.connecting = false;
            ConnectStatusReceiver.showState(activity, activity.getString(R.string.str_state_disconnected), 0);
        } catch (RemoteException e) {
            Log.e("SettingActivity", "close port failed", e);
        }
    }
}

package com.symenex.gprinter.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.util.NetworkUtils;

/**
 * Registered by NetworkService for connectivity changes; logs whether the network is now up.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("=>", "network available: " + NetworkUtils.isNetworkAvailable(context));
    }
}

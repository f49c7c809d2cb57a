/*
 * Background service that, on a start command, registers a receiver for connectivity-change
 * broadcasts and unregisters it when the service is destroyed. The receiver is kept in a static
 * field, so repeated start commands reuse the existing registration instead of adding another.
 * Binding is not supported.
 */
package com.symenex.gprinter.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.util.Log;

import com.symenex.gprinter.receiver.ConnectivityReceiver;

public class NetworkService extends Service {

    /**
     * Static, so it is shared by every instance of the service; null means no registration is
     * active.
     */
    private static ConnectivityReceiver connectivityReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        Log.e("=>", "NetworkService Startup");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (connectivityReceiver != null) {
            this.unregisterReceiver(connectivityReceiver);
            // Cleared so that a later start command registers a fresh receiver.
            connectivityReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("=>", "onStartCommand");
        // 启动网络监听
        if (connectivityReceiver == null) {
            // Reached only when no receiver is held, so repeated start commands never register a
            // duplicate.
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            connectivityReceiver = new ConnectivityReceiver();
            this.registerReceiver(connectivityReceiver, filter);
        }
        return super.onStartCommand(intent, flags, startId);
    }
}

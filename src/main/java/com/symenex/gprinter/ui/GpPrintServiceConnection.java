package com.symenex.gprinter.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.gprinter.aidl.GpService;

/**
 * Binding to GpPrintService: the service interface goes to the activity's printer field and to
 * PrintCommands, and is dropped again when the service goes away.
 */
class GpPrintServiceConnection implements ServiceConnection {
    private final BaseActivity activity;

    GpPrintServiceConnection(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.printer = GpService.Stub.asInterface(service);
        PrintCommands.service = activity.printer;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if (PrintCommands.service == activity.printer) {
            PrintCommands.service = null;
        }
        activity.printer = null;
    }
}

package com.symenex.gprinter.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.symenex.gprinter.R;

/**
 * About screen messages from the update download: INSTALL carries the APK path, FAILED means the
 * download did not complete.
 */
class AboutHandlerCallback implements Handler.Callback {
    static final int INSTALL = 1;
    static final int FAILED = 2;
    private final AboutActivity activity;

    AboutHandlerCallback(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case INSTALL:
                activity.installApk((String) msg.obj);
                return true;
            case FAILED:
                Toast.makeText(activity, R.string.str_occur_exception, Toast.LENGTH_SHORT).show();
                return true;
            default:
                return false;
        }
    }
}

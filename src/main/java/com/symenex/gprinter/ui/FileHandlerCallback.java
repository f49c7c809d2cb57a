package com.symenex.gprinter.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Template browser messages from its server tasks: FAILED carries the error text to show, and the
 * refresh indicator stops.
 */
class FileHandlerCallback implements Handler.Callback {
    static final int FAILED = 1;
    private final ShowTemplateActivity activity;

    FileHandlerCallback(ShowTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == FAILED) {
            activity.refreshLayout.setRefreshing(false);
            Toast.makeText(activity, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }
}

package com.symenex.gprinter.ui;

import android.os.AsyncTask;
import android.os.SystemClock;

/**
 * Waits (up to 5 s) until the print service is bound, so the settings screen can connect and
 * test, then closes the loading dialog.
 */
class PrinterInfoTask extends AsyncTask<Void, Void, Boolean> {
    private final SettingActivity activity;

    PrinterInfoTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        long end = SystemClock.uptimeMillis() + 5000;
        while (PrintCommands.service == null && SystemClock.uptimeMillis() < end) {
            SystemClock.sleep(100);
        }
        return PrintCommands.service != null;
    }

    @Override
    protected void onPostExecute(Boolean bound) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
}

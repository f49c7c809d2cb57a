package com.symenex.gprinter.ui;

import android.os.SystemClock;

/**
 * Waits (up to 2 s) until the label editor has been laid out, then trims a label's text to the
 * lines and characters the label holds.
 */
class LayoutRunnable implements Runnable {
    private final SimpleLabelEditActivity activity;

    LayoutRunnable(SimpleLabelEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        long end = SystemClock.uptimeMillis() + 2000;
        while (activity.contentEditText.getWidth() == 0 && SystemClock.uptimeMillis() < end) {
            SystemClock.sleep(50);
        }
        if (activity.printerLanguage != com.symenex.gprinter.util.PrinterLanguage.TSC) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    activity.limitTextToLines();
                }
            }
        });
    }
}

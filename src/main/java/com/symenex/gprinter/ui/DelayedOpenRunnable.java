package com.symenex.gprinter.ui;

import android.os.SystemClock;

/**
 * Waits until the given wall-clock time, then asks the splash screen to open the main screen.
 */
class DelayedOpenRunnable implements Runnable {
    private final HomeActivity activity;
    private final long openTime;

    DelayedOpenRunnable(HomeActivity activity, long openTime) {
        this.activity = activity;
        this.openTime = openTime;
    }

    @Override
    public void run() {
        long wait = openTime - System.currentTimeMillis();
        if (wait > 0) {
            SystemClock.sleep(wait);
        }
        activity.handler.sendEmptyMessage(SplashHandlerCallback.OPEN);
    }
}

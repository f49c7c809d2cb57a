package com.symenex.gprinter.ui;

/**
 * Tells the splash screen that the version check is running.
 */
class VersionCheckRunnable implements Runnable {
    private final HomeActivity activity;

    VersionCheckRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(SplashHandlerCallback.CHECKING);
    }
}

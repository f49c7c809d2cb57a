package com.symenex.gprinter.ui;

/**
 * Posted when the main screen is opened after the version check: the timed navigation must not
 * open it a second time.
 */
class OpenMainRunnable implements Runnable {
    private final HomeActivity activity;

    OpenMainRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.autoNavigate = false;
    }
}

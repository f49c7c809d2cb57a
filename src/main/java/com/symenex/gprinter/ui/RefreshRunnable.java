package com.symenex.gprinter.ui;

/**
 * Shows the refresh indicator while the first folder listing loads.
 */
class RefreshRunnable implements Runnable {
    private final ShowTemplateActivity activity;

    RefreshRunnable(ShowTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(true);
    }
}

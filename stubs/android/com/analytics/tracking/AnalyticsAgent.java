package com.analytics.tracking;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for com.analytics.tracking.AnalyticsAgent (page analytics SDK, no registry serves it):
 * nothing is tracked; page starts and ends are only logged.
 */
public final class AnalyticsAgent {
    private static final String TAG = "AnalyticsAgent";

    private AnalyticsAgent() {
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "page start " + activity.getClass().getName());
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "page end " + activity.getClass().getName());
    }
}

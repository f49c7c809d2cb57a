package com.google.zxing.client.android;

/**
 * Stand-in for com.google.zxing.client.android.AnimeViewCallback (a capture-screen helper that
 * zxing's served core does not have): the view BaseCaptureActivity tells to show its scanning
 * animation once the preview runs.
 */
public interface AnimeViewCallback {
    void drawViewfinder();
}

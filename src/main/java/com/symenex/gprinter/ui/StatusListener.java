package com.symenex.gprinter.ui;

/**
 * Told by BaseActivity's receivers when the printer connection state changes (5 connected, 2 and 3
 * connecting, anything else not connected).
 */
public interface StatusListener {
    void onConnectStateChanged(int connectState);
}

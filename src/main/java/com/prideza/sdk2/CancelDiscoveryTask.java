/*
 * Runnable that cancels classic Bluetooth discovery on the held adapter when it runs, and does
 * nothing if no discovery is in progress.
 */
package com.prideza.sdk2;

import android.bluetooth.BluetoothAdapter;

class CancelDiscoveryTask implements Runnable {
    public final PrinterFinder finder;
    public final BluetoothAdapter bluetoothAdapter;

    public CancelDiscoveryTask(PrinterFinder finder, BluetoothAdapter bluetoothAdapter) {
        this.finder = finder;
        this.bluetoothAdapter = bluetoothAdapter;
    }

    @Override
    public void run() {
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
    }
}

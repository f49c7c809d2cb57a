package printer;

import app.viewmodel.BluetoothPrinterDevice;

/**
 * Delivers one found Bluetooth printer to the search caller's listener via ThreadPool.post.
 */
class BluetoothNotifier implements Runnable {
    final BluetoothSearchCallback callback;
    final BluetoothPrinterDevice device;

    BluetoothNotifier(final BluetoothSearchCallback callback, final BluetoothPrinterDevice device) {
        this.callback = callback;
        this.device = device;
    }
    @Override
    public void run() {
        callback.searchTask.listener.onSearchBluetoothPrinter(device);
    }
}

/*
 * Relays Bluetooth search events for one SearchTask: each printer found is reposted to the task's
 * listener through ThreadPool, and completion marks this type as done.
 */
package printer;

import app.viewmodel.BluetoothPrinterDevice;
import util.ThreadPool;

class BluetoothSearchCallback extends PrinterFinder.SearchAdapter {
    final SearchTask searchTask;
    BluetoothSearchCallback(final SearchTask searchTask) {
        this.searchTask = searchTask;
    }
    @Override
    public void onSearchBluetoothPrinter(final BluetoothPrinterDevice device) {
        super.onSearchBluetoothPrinter(device);
        ThreadPool.post(new BluetoothNotifier(this, device));
    }
    @Override
    public void onSearchCompleted() {
        super.onSearchCompleted();
        // Bit 16 is Bluetooth's share of the 31 that SearchTask waits for before reporting
        // completion.
        searchTask.searchMask |= 16;
        searchTask.finishIfAllDone();
    }
}

/*
 * Relays USB accessory search events for one SearchTask: each accessory found is reposted through
 * ThreadPool, and completion records the accessory bit.
 */
package printer;

import app.viewmodel.UsbAccessoryDevice;
import util.ThreadPool;

class UsbAccessorySearchCallback extends PrinterFinder.SearchAdapter {
    final SearchTask searchTask;
    UsbAccessorySearchCallback(final SearchTask searchTask) {
        this.searchTask = searchTask;
    }
    @Override
    public void onSearchCompleted() {
        super.onSearchCompleted();
        // Bit 1 marks the USB accessory search as finished; SearchTask waits until the mask
        // reaches 31.
        searchTask.searchMask |= 1;
        searchTask.finishIfAllDone();
    }
    @Override
    public void onSearchUsbPrinter(final UsbAccessoryDevice device) {
        super.onSearchUsbPrinter(device);
        ThreadPool.post(new UsbAccessoryNotifier(this, device));
    }
}

/*
 * Relays USB host device search events for one SearchTask: each device found is reposted through
 * ThreadPool, and completion records its bit.
 */
package printer;

import app.viewmodel.UsbHostDevice;
import util.ThreadPool;

class UsbDeviceSearchCallback extends PrinterFinder.SearchAdapter {
    final SearchTask searchTask;
    UsbDeviceSearchCallback(SearchTask searchTask) {
        this.searchTask = searchTask;
    }
    @Override
    public void onSearchCompleted() {
        super.onSearchCompleted();
        // Bit 2 marks the USB device search as finished; the overall completion waits for all five
        // bits.
        searchTask.searchMask |= 2;
        searchTask.finishIfAllDone();
    }
    @Override
    public void onSearchUsbPrinter(UsbHostDevice device) {
        super.onSearchUsbPrinter(device);
        ThreadPool.post(new UsbDeviceNotifier(this, device));
    }
}

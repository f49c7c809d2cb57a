/*
 * Coordinates one printer search across five connection types: run registers one callback per type
 * with the finder, and each callback reports its finds and sets its own completion bit here.
 */
package printer;

import util.ThreadPool;

class SearchTask implements Runnable {
    final PrinterFinder.PrinterSearchListener listener;
    final PrinterFinder finder;
    /**
     * Completion bits are 1 for USB accessory, 2 for USB device, 4 for serial port, 8 for WIFI and
     * 16 for Bluetooth.
     */
    int searchMask;

    SearchTask(final PrinterFinder finder, final PrinterFinder.PrinterSearchListener listener) {
        this.finder = finder;
        this.listener = listener;
        this.searchMask = 0;
    }

    // 31 means all five connection types have finished searching.
    final void finishIfAllDone() {
        // 1+2+4+8+16 is 31; with only Bluetooth still pending the mask is 15, and nothing is
        // posted.
        if (searchMask == 31) {
            ThreadPool.post(new CompletedNotifier(this));
        }
    }

    @Override
    public void run() {
        finder.register(ConnectType.USB_ACCESSORY, new UsbAccessorySearchCallback(this));
        finder.register(ConnectType.USB_DEVICE, new UsbDeviceSearchCallback(this));
        finder.register(ConnectType.SERIAL_PORT, new SerialPortSearchCallback(this));
        finder.register(ConnectType.WIFI, new NetworkSearchCallback(this));
        finder.register(ConnectType.BLUETOOTH, new BluetoothSearchCallback(this));
    }
}

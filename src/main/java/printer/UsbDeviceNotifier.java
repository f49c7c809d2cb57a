/*
 * Carries one USB host device found during a search and, when run through ThreadPool, hands it to
 * the owning SearchTask's listener.
 */
package printer;

import app.viewmodel.UsbHostDevice;

class UsbDeviceNotifier implements Runnable {
    final UsbDeviceSearchCallback callback;
    final UsbHostDevice device;
    UsbDeviceNotifier(final UsbDeviceSearchCallback callback, final UsbHostDevice device) {
        this.callback = callback;
        this.device = device;
    }
    @Override
    public void run() {
        callback.searchTask.listener.onSearchUsbPrinter(device);
    }
}

package printer;

import app.viewmodel.UsbAccessoryDevice;

/**
 * Delivers one found accessory to the search caller's listener via ThreadPool.post.
 */
class UsbAccessoryNotifier implements Runnable {
    final UsbAccessorySearchCallback callback;
    final UsbAccessoryDevice device;
    UsbAccessoryNotifier(UsbAccessorySearchCallback callback, UsbAccessoryDevice device) {
        this.callback = callback;
        this.device = device;
    }
    @Override
    public void run() {
        callback.searchTask.listener.onSearchUsbPrinter(device);
    }
}

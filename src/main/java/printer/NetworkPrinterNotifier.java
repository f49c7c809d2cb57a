/*
 * Carries one network printer found during a search and, when run through ThreadPool, hands it to
 * the owning SearchTask's listener.
 */
package printer;

import app.viewmodel.PrinterInfo;

class NetworkPrinterNotifier implements Runnable {
    final NetworkSearchCallback callback;
    final PrinterInfo device;
    NetworkPrinterNotifier(final NetworkSearchCallback callback, final PrinterInfo device) {
        this.callback = callback;
        this.device = device;
    }
    @Override
    public void run() {
        callback.searchTask.listener.onSearchNetworkPrinter(device);
    }
}

/*
 * Relays WIFI search events for one SearchTask: each PrinterInfo found is reposted through
 * ThreadPool, and completion records the WIFI bit.
 */
package printer;

import app.viewmodel.PrinterInfo;
import util.ThreadPool;

class NetworkSearchCallback extends PrinterFinder.SearchAdapter {
    final SearchTask searchTask;
    NetworkSearchCallback(final SearchTask searchTask) {
        this.searchTask = searchTask;
    }
    @Override
    public void onSearchCompleted() {
        super.onSearchCompleted();
        // Bit 8 marks WIFI as finished; finishIfAllDone posts completion only once all five bits
        // are set.
        searchTask.searchMask |= 8;
        searchTask.finishIfAllDone();
    }
    @Override
    public void onSearchNetworkPrinter(PrinterInfo device) {
        super.onSearchNetworkPrinter(device);
        ThreadPool.post(new NetworkPrinterNotifier(this, device));
    }
}

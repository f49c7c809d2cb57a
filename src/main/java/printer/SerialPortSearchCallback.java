/*
 * Relays serial-port search events for one SearchTask: each TcpDevice found is reposted through
 * ThreadPool, and completion records the serial bit.
 */
package printer;

import app.viewmodel.TcpDevice;
import util.ThreadPool;

class SerialPortSearchCallback extends PrinterFinder.SearchAdapter {
    final SearchTask searchTask;
    SerialPortSearchCallback(final SearchTask searchTask) {
        this.searchTask = searchTask;
    }
    @Override
    public void onSearchCompleted() {
        super.onSearchCompleted();
        // Bit 4 marks the serial-port search as finished; completion is posted only when all five
        // bits are set.
        searchTask.searchMask |= 4;
        searchTask.finishIfAllDone();
    }
    @Override
    public void onSearchSerialPortPrinter(final TcpDevice device) {
        super.onSearchSerialPortPrinter(device);
        ThreadPool.post(new SerialPortNotifier(this, device));
    }
}

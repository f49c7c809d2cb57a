/*
 * Carries one serial-port device found during a search and, when run through ThreadPool, hands it
 * to the owning SearchTask's listener.
 */
package printer;

import app.viewmodel.TcpDevice;

class SerialPortNotifier implements Runnable {
    final SerialPortSearchCallback callback;
    final TcpDevice device;
    SerialPortNotifier(final SerialPortSearchCallback callback, final TcpDevice device) {
        this.callback = callback;
        this.device = device;
    }
    @Override
    public void run() {
        callback.searchTask.listener.onSearchSerialPortPrinter(device);
    }
}

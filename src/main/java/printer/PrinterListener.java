package printer;

/**
 * Printer posts these through ThreadPool, passing the printer whose state changed.
 */
public interface PrinterListener {
    void onPrinterConnected(Printer printer);

    void onPrinterDisconnect(Printer printer);

    void onPrinterConnectFail(Printer printer);
}

/*
 * Stand-in for com.printer.sdk.PrinterDevice of a printer SDK (not served by any registry): the
 * app's printer; a DeviceManager whose parameters are the PrinterSettings it is given.
 */
package com.printer.sdk;

public class PrinterDevice extends DeviceManager {

    public void setPrinterSettings(PrinterSettings settings) {
        parameters = settings;
    }

    public void closeConnection() {
        closePort();
    }
}

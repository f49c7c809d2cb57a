package com.symenex.gprinter.ui;

/**
 * The barcode screen's binding to GpPrintService; it sends through PrintCommands.
 */
class PrintServiceConnection extends GpPrintServiceConnection {

    PrintServiceConnection(DisplayBarCodeActivity activity) {
        super(activity);
    }
}

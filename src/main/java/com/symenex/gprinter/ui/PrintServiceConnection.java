package com.symenex.gprinter.ui;

/**
 * The barcode screen's binding to GpPrintService; it sends through PrintCommands.
 */
class PrintServiceConnection extends PrintServiceConnection2 {

    PrintServiceConnection(DisplayBarCodeActivity activity) {
        super(activity);
    }
}

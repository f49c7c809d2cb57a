package com.symenex.gprinter.ui;

/**
 * Receives the code type name ("EAN8" ... "QRCODE") a barcode view was made with.
 */
class BarcodeTypeHolder {
    String value;
}

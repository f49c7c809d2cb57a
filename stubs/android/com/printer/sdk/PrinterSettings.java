/*
 * Stand-in for com.printer.sdk.PrinterSettings of a printer SDK (not served by any registry): the
 * settings the app loads into a PrinterDevice; they are its DeviceParameters.
 */
package com.printer.sdk;

public class PrinterSettings extends DeviceParameters {

    public void setPrinterType(int printerType) {
        this.printerType = printerType;
    }

    public void setBeepMode(int beepMode) {
        this.beepMode = beepMode;
    }

    public void setCashDrawerMode(int cashDrawerMode) {
        this.cashDrawerMode = cashDrawerMode;
    }

    public void setCutPaperMode(int cutPaperMode) {
        this.cutPaperMode = cutPaperMode;
    }

    public void setLabelGapIndex(int labelGapIndex) {
        this.labelGapIndex = labelGapIndex;
    }

    public void setLabelSizeIndex(int labelSizeIndex) {
        this.labelSizeIndex = labelSizeIndex;
    }

    public void setPaperGap(int paperGap) {
        this.paperGap = paperGap;
    }

    public void setPrintCopies(int printCopies) {
        this.printCopies = printCopies;
    }

    public void setPrintDensity(int printDensity) {
        this.printDensity = printDensity;
    }

    public void setPrintDirection(int printDirection) {
        this.printDirection = printDirection;
    }

    public void setPrintSpeed(int printSpeed) {
        this.printSpeed = printSpeed;
    }
}

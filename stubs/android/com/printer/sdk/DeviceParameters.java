/*
 * Stand-in for com.printer.sdk.DeviceParameters of a printer SDK (not served by any registry): the
 * port and print parameters of the printer; com.a.a.o is the same thing under another name.
 * Port types: 0 Bluetooth, 1 Wi-Fi (TCP), 2 USB.
 */
package com.printer.sdk;

import android.content.Context;

import com.a.a.o;

public class DeviceParameters extends o {
    public String bluetoothAddress = "";
    public Context context;
    public String ipAddress = "";
    public int portNumber;
    public int portType;
    /** Index in the printer model list; it is also the printer type (see c()). */
    protected int printerType;
    protected int beepMode;
    protected int cashDrawerMode;
    protected int cutPaperMode;
    protected int labelGapIndex;
    protected int labelSizeIndex;
    protected int paperGap;
    protected int paperLength;
    protected int paperWidth;
    protected int printCopies;
    protected int printDensity;
    protected int printDirection;
    protected int printSpeed;

    public int getPrinterType() {
        return printerType;
    }

    public int getPrinterTypeIndex() {
        return printerType;
    }

    public int getBeepMode() {
        return beepMode;
    }

    public int getCashDrawerMode() {
        return cashDrawerMode;
    }

    public int getCutPaperMode() {
        return cutPaperMode;
    }

    public int getLabelGapIndex() {
        return labelGapIndex;
    }

    public int getLabelSizeIndex() {
        return labelSizeIndex;
    }

    public int getPaperGap() {
        return paperGap;
    }

    public int getPaperLength() {
        return paperLength;
    }

    public int getPaperWidth() {
        return paperWidth;
    }

    public int getPrintCopies() {
        return printCopies;
    }

    public int getPrintDensity() {
        return printDensity;
    }

    public int getPrintDirection() {
        return printDirection;
    }

    public int getPrintSpeed() {
        return printSpeed;
    }

    public void setPaperWidth(int paperWidth) {
        this.paperWidth = paperWidth;
    }

    public void setPaperLength(int paperLength) {
        this.paperLength = paperLength;
    }

    @Override
    public int c() {
        return getPrinterType();
    }

    @Override
    public int d() {
        return getPrinterTypeIndex();
    }

    @Override
    public int e() {
        return paperWidth;
    }

    @Override
    public int f() {
        return paperLength;
    }

    @Override
    public int g() {
        return cashDrawerMode;
    }

    @Override
    public int h() {
        return cutPaperMode;
    }

    @Override
    public int i() {
        return beepMode;
    }

    @Override
    public int j() {
        return printCopies;
    }

    @Override
    public int k() {
        return paperGap;
    }

    @Override
    public int n() {
        return printDirection;
    }

    @Override
    public int o() {
        return printSpeed;
    }

    @Override
    public int p() {
        return printDensity;
    }
}

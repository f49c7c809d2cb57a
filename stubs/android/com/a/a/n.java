/*
 * Stand-in for com.a.a.n, the printer manager of an obfuscated printer SDK used by the first
 * generation (not served by any registry). It is what com.printer.sdk.DeviceManager and
 * PrinterDevice are under another name: GprinterApp.loadPrinterSettings() hands out one object as
 * all three.
 */
package com.a.a;

import java.util.Vector;

public abstract class n {

    /** The printer's parameters. */
    public abstract o a();

    /** Sends the bytes to the connected printer. */
    public abstract void a(Vector<Byte> data);
}

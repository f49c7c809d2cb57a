/*
 * Stand-in for com.a.a.o, the printer parameters of an obfuscated printer SDK used by the first
 * generation (not served by any registry); com.printer.sdk.DeviceParameters is the same thing.
 */
package com.a.a;

public abstract class o {

    /** Printer type: 0 and 3 label printers, 1 (58 mm) and 2 receipt printers. */
    public abstract int c();

    /** Index of the printer model in the setup list. */
    public abstract int d();

    /** Paper width in mm. */
    public abstract int e();

    /** Paper length in mm. */
    public abstract int f();

    /** Cash drawer: 0 off, 1 before printing, 2 after printing. */
    public abstract int g();

    /** Paper cut: 0 off, 1 before printing, 2 after printing. */
    public abstract int h();

    /** Beep: 0 off, 1 before printing, 2 after printing. */
    public abstract int i();

    /** Copies. */
    public abstract int j();

    /** Gap between labels in mm. */
    public abstract int k();

    /** Print direction. */
    public abstract int n();

    /** Print speed. */
    public abstract int o();

    /** Print density. */
    public abstract int p();
}

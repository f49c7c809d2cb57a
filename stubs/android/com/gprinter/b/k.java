/*
 * Stand-in for com.gprinter.b.k of the Gprinter Android SDK (obfuscated, not served by any
 * registry): TSPL barcode types; a() is the type name of the BARCODE command.
 */
package com.gprinter.b;

public enum k {
    CODE128("128"),
    CODE39("39"),
    EAN13("EAN13"),
    EAN8("EAN8"),
    ITF14("ITF14"),
    UPCA("UPCA");

    private final String value;

    k(String value) {
        this.value = value;
    }

    public String a() {
        return value;
    }
}

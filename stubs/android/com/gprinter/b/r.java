/*
 * Stand-in for com.gprinter.b.r of the Gprinter Android SDK (obfuscated, not served by any
 * registry): TSPL barcode human-readable text: none or below.
 */
package com.gprinter.b;

public enum r {
    DISABLE,
    EANBEL
}

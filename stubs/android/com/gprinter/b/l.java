/*
 * Stand-in for com.gprinter.b.l of the Gprinter Android SDK (obfuscated, not served by any
 * registry): TSPL BITMAP modes.
 */
package com.gprinter.b;

public enum l {
    OVERWRITE(0),
    OR(1);

    final int value;

    l(int value) {
        this.value = value;
    }
}

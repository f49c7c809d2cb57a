/*
 * Stand-in for com.gprinter.b.e of the Gprinter Android SDK (obfuscated, not served by any
 * registry): ESC/POS position of the human-readable text of a barcode (GS H n).
 */
package com.gprinter.b;

public enum e {
    BELOW(2);

    final byte value;

    e(int value) {
        this.value = (byte) value;
    }
}

/*
 * Stand-in for com.gprinter.b.n of the Gprinter Android SDK (obfuscated, not served by any
 * registry): TSPL QR code error correction levels.
 */
package com.gprinter.b;

public enum n {
    LEVEL_L,
    LEVEL_M,
    LEVEL_Q,
    LEVEL_H
}

/*
 * Stand-in for com.gprinter.b.c of the Gprinter Android SDK (obfuscated, not served by any
 * registry): ESC/POS character font.
 */
package com.gprinter.b;

public enum c {
    FONTA
}

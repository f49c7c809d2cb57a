/*
 * Stand-in for com.gprinter.b.f of the Gprinter Android SDK (obfuscated, not served by any
 * registry): ESC/POS character width multiplier of GS ! n (MUL_1 is normal size).
 */
package com.gprinter.b;

public enum f {
    MUL_1,
    MUL_2,
    MUL_3,
    MUL_4,
    MUL_5,
    MUL_6,
    MUL_7,
    MUL_8
}

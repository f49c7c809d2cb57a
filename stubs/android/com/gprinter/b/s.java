/*
 * Stand-in for com.gprinter.b.s of the Gprinter Android SDK (obfuscated, not served by any
 * registry): TSPL rotations; a() is the angle.
 */
package com.gprinter.b;

public enum s {
    ROTATION_0(0),
    ROTATION_90(90),
    ROTATION_180(180),
    ROTATION_270(270);

    private final int value;

    s(int value) {
        this.value = value;
    }

    public int a() {
        return value;
    }
}

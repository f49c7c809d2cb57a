/*
 * Stand-in for com.gprinter.b.m of the Gprinter Android SDK (obfuscated, not served by any
 * registry): TSPL print density, DENSITY 0 to 15 by ordinal.
 */
package com.gprinter.b;

public enum m {
    DENSITY_0, DENSITY_1, DENSITY_2, DENSITY_3, DENSITY_4, DENSITY_5, DENSITY_6, DENSITY_7,
    DENSITY_8, DENSITY_9, DENSITY_10, DENSITY_11, DENSITY_12, DENSITY_13, DENSITY_14, DENSITY_15
}

/*
 * Stand-in for com.gprinter.b.b_2 of the Gprinter Android SDK (obfuscated, not served by any
 * registry): ON/OFF switch of the TSC and ESC builders.
 */
package com.gprinter.b;

public enum b_2 {
    ON,
    OFF
}

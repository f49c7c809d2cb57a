/*
 * Stand-in for com.gprinter.b.t of the Gprinter Android SDK (obfuscated, not served by any
 * registry): TSPL print speeds by ordinal (inches per second).
 */
package com.gprinter.b;

public enum t {
    SPEED1DIV5("1.5"),
    SPEED2("2"),
    SPEED3("3"),
    SPEED4("4");

    final String value;

    t(String value) {
        this.value = value;
    }
}

/*
 * Stand-in for com.gprinter.b.q of the Gprinter Android SDK (obfuscated, not served by any
 * registry): cash drawer pins (pin 2, pin 5) of the drawer kick command.
 */
package com.gprinter.b;

public enum q {
    F2,
    F5
}

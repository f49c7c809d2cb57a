/*
 * Stand-in for com.gprinter.command.EscCommand of the Gprinter Android SDK (not served by any
 * registry). Only its ON/OFF switch is used; the ESC/POS builder itself is com.gprinter.b.a_2.
 */
package com.gprinter.command;

public class EscCommand {

    public enum ENABLE {
        OFF
    }
}

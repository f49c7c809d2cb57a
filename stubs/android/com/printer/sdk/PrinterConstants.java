/*
 * Stand-in for com.printer.sdk.PrinterConstants of a printer SDK (not served by any registry).
 */
package com.printer.sdk;

public class PrinterConstants {
    /**
     * Broadcast of a connection change, with the int extra "connect.status" (0 none, 2
     * connecting, 3 connected) and the String extra "device.name".
     */
    public static final String ACTION_CONNECT_STATUS = "com.printer.sdk.action.CONNECT_STATUS";
}

/*
 * Stand-in for com.printer.sdk.PrinterBroadcasts of a printer SDK (not served by any registry).
 */
package com.printer.sdk;

public class PrinterBroadcasts {
    /** Status of the printer device; the same broadcast as PrinterConstants.ACTION_CONNECT_STATUS. */
    public static final String ACTION_DEVICE_STATUS = PrinterConstants.ACTION_CONNECT_STATUS;
}

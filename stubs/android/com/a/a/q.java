/*
 * Stand-in for com.a.a.q, the constants of an obfuscated printer SDK used by the first generation
 * (not served by any registry); com.printer.sdk.PrinterConstants under another name.
 */
package com.a.a;

import com.printer.sdk.PrinterConstants;

public class q {
    /** Broadcast of a connection change. */
    public static final String h_2 = PrinterConstants.ACTION_CONNECT_STATUS;
}

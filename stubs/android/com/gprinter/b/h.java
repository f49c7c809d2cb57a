/*
 * Stand-in for com.gprinter.b.h of the Gprinter Android SDK (obfuscated, not served by any
 * registry): result codes of the print service, indexed by the int the service returns.
 */
package com.gprinter.b;

public enum h {
    SUCCESS,
    FAILED,
    TIMEOUT,
    INVALID_DEVICE_PARAMETERS,
    DEVICE_ALREADY_OPEN,
    INVALID_PORT_NUMBER,
    INVALID_IP_ADDRESS,
    BLUETOOTH_IS_NOT_SUPPORT,
    INVALID_BLUETOOTH_ADDRESS,
    PORT_IS_NOT_OPEN,
    PORT_IS_DISCONNECT
}

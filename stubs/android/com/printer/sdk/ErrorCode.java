/*
 * Stand-in for com.printer.sdk.ErrorCode of a printer SDK (not served by any registry).
 */
package com.printer.sdk;

public enum ErrorCode {
    SUCCESS,
    BLUETOOTH_IS_NOT_SUPPORT,
    INVALID_DEVICE_PARAMETERS
}

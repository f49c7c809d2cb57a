/*
 * Stand-in for com.printer.sdk.ErrorMessages of a printer SDK (not served by any registry).
 */
package com.printer.sdk;

public class ErrorMessages {

    public static String getErrorText(ErrorCode code) {
        switch (code) {
            case SUCCESS:
                return "Success";
            case BLUETOOTH_IS_NOT_SUPPORT:
                return "Bluetooth is not supported on this device";
            case INVALID_DEVICE_PARAMETERS:
            default:
                return "Invalid port parameters";
        }
    }
}

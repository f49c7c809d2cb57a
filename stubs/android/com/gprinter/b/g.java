/*
 * Stand-in for com.gprinter.b.g of the Gprinter Android SDK (obfuscated, not served by any
 * registry): the message text of a print service result.
 */
package com.gprinter.b;

public class g {

    public static String a(h result) {
        switch (result) {
            case SUCCESS:
                return "Success";
            case TIMEOUT:
                return "Printer did not answer in time";
            case INVALID_DEVICE_PARAMETERS:
                return "Invalid port parameters";
            case DEVICE_ALREADY_OPEN:
                return "Port is already open";
            case INVALID_PORT_NUMBER:
                return "Invalid port number";
            case INVALID_IP_ADDRESS:
                return "Invalid IP address";
            case BLUETOOTH_IS_NOT_SUPPORT:
                return "Bluetooth is not supported";
            case INVALID_BLUETOOTH_ADDRESS:
                return "Invalid Bluetooth address";
            case PORT_IS_NOT_OPEN:
                return "Port is not open";
            case PORT_IS_DISCONNECT:
                return "Printer is disconnected";
            case FAILED:
            default:
                return "Failed";
        }
    }
}

/*
 * Stand-in for com.prideza.nfc.BluetoothInfo of the printer NFC helper (not served by any
 * registry): a Bluetooth printer read from an NFC tag.
 */
package com.prideza.nfc;

public class BluetoothInfo {
    private final String name;
    private final String address;

    public BluetoothInfo(String name, String address) {
        this.name = name;
        this.address = address;
    }

    /** The device name, or the address when the tag carries no name. */
    public String getName() {
        return name == null || name.isEmpty() ? address : name;
    }

    /** Bluetooth address "AA:BB:CC:DD:EE:FF". */
    public String getAddress() {
        return address;
    }
}

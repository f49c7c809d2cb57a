/*
 * Stand-in for com.gprinter.d.i of the Gprinter Android SDK (obfuscated, not served by any
 * registry): the parameters of one printer port. Port types: 2 USB, 3 Ethernet, 4 Bluetooth.
 */
package com.gprinter.d;

public class i {
    private boolean opened;
    private String bluetoothAddress = "";
    private String usbDeviceName = "";
    private String ipAddress = "";
    private int portNumber;
    private int portType;

    /** Bluetooth address (port type 4). */
    public String a() {
        return bluetoothAddress;
    }

    public void a(String address) {
        bluetoothAddress = address;
    }

    /** Marks the port as opened. */
    public void a(boolean opened) {
        this.opened = opened;
    }

    public boolean f() {
        return opened;
    }

    /** USB device name (port type 2). */
    public String b() {
        return usbDeviceName;
    }

    public void b(String deviceName) {
        usbDeviceName = deviceName;
    }

    /** Sets the port type. */
    public void b(int type) {
        portType = type;
    }

    /** IP address (port type 3). */
    public String c() {
        return ipAddress;
    }

    public void c(String ip) {
        ipAddress = ip;
    }

    /** TCP port number (port type 3). */
    public void c(int port) {
        portNumber = port;
    }

    /** Port type. */
    public int d() {
        return portType;
    }

    /** TCP port number. */
    public int e() {
        return portNumber;
    }
}

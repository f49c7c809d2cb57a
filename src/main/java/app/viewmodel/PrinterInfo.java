/*
 * Mutable record of a printer's identity, hardware details, battery level, status and connection
 * state, filled in field by field through setters. Its display name drives both getName and the
 * inherited name, so getName and toString return the same text once setDisplayName has run.
 */
package app.viewmodel;

public class PrinterInfo extends NamedDevice {
    private String serial;
    private String model;
    private String firmware;
    private String mac;
    private int battery;
    private String version;
    private String displayName;

    private String status;
    private String description;
    private String ipAddress;
    private String port;
    private boolean connected;


    /**
     * Returns displayName rather than the inherited field; before setDisplayName is called this is
     * null, because the implicit no-argument base constructor leaves the inherited name unset as
     * well.
     */
    @Override
    public String getName() {
        return displayName;
    }

    public String getFirmware() {
        return firmware;
    }

    public String getSerial() {
        return serial;
    }

    public String getModel() {
        return model;
    }

    public String getMac() {
        return mac;
    }

    /**
     * Battery is a plain int and reads 0 until setBattery assigns it.
     */
    public int getBattery() {
        return battery;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
        // Mirrors the value into the inherited name so the base field matches displayName;
        // toString already reaches displayName through the overridden getName.
        super.setName(displayName);
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPort(String port) {
        this.port = port;
    }
}

/*
 * Names the five ways a printer can be reached; toString returns the stored name, which equals the
 * constant's own name.
 */
package printer;

public enum ConnectType {
    BLUETOOTH("BLUETOOTH"),
    USB_DEVICE("USB_DEVICE"),
    SERIAL_PORT("SERIAL_PORT"),
    USB_ACCESSORY("USB_ACCESSORY"),
    WIFI("WIFI");
    private String name;
    private ConnectType(String name) { this.name = name; }
    @Override
    public String toString() { return name; }
}

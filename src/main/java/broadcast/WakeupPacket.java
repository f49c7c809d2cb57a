package broadcast;

import java.nio.charset.StandardCharsets;

/**
 * Tells the Wi-Fi printers the network to join and its password.
 * UDP broadcast text "cmd:wifi;ssid:<ssid>;password:<password>;" (UTF-8) to port 3000.
 */
public class WakeupPacket {
    private final String ssid;
    private final String password;

    public WakeupPacket(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
    }

    public byte[] encode() {
        return ("cmd:wifi;ssid:" + (ssid == null ? "" : ssid) + ";password:" + (password == null ? "" : password) + ";").getBytes(StandardCharsets.UTF_8);
    }
}

package broadcast;

import java.nio.charset.StandardCharsets;

/**
 * Gives the printer its name.
 * UDP broadcast text "cmd:name;ssid:<ssid>;name:<name>;" (UTF-8) to port 3000.
 */
public class NamePacket {
    private final String ssid;
    private final String name;

    public NamePacket(String ssid, String name) {
        this.ssid = ssid;
        this.name = name;
    }

    public byte[] encode() {
        return ("cmd:name;ssid:" + (ssid == null ? "" : ssid) + ";name:" + (name == null ? "" : name) + ";").getBytes(StandardCharsets.UTF_8);
    }
}

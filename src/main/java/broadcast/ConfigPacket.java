package broadcast;

import java.nio.charset.StandardCharsets;

/**
 * Hands the printer its sensor settings.
 * UDP broadcast text "cmd:config;ssid:<ssid>;sensor:<sensor>;" (UTF-8) to port 3000.
 */
public class ConfigPacket {
    private final String ssid;
    private final String sensor;

    public ConfigPacket(String ssid, String sensor) {
        this.ssid = ssid;
        this.sensor = sensor;
    }

    public byte[] encode() {
        return ("cmd:config;ssid:" + (ssid == null ? "" : ssid) + ";sensor:" + (sensor == null ? "" : sensor) + ";").getBytes(StandardCharsets.UTF_8);
    }
}

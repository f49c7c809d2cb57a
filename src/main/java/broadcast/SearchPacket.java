package broadcast;

import java.nio.charset.StandardCharsets;

/**
 * Asks the printers to answer with their address; the answer is text "ip:..;port:..;mac:..;model:..;firmware:..;name:..;".
 * UDP broadcast text "cmd:search;ssid:<ssid>;" (UTF-8) to port 3000.
 */
public class SearchPacket {
    private final String ssid;

    public SearchPacket(String ssid) {
        this.ssid = ssid;
    }

    public byte[] encode() {
        return ("cmd:search;ssid:" + (ssid == null ? "" : ssid) + ";").getBytes(StandardCharsets.UTF_8);
    }
}

/*
 * Describes a network endpoint by host and port, using the host text as its displayed name.
 */
package app.viewmodel;

public class TcpDevice extends NamedDevice {
    private String host;
    private int port;

    public TcpDevice(String ip, int port) {
        super(ip);
        this.host = ip;
        this.port = port;
    }

    public int getPort() {
        return port;
    }

    public String getHost() {
        return host;
    }
}

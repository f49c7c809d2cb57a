/*
 * Stand-in for the route to the outside network, for tests and runs on this machine only: an HTTP proxy that the
 * client JVM is pointed at with its standard proxy settings (http.proxyHost/https.proxyHost 127.0.0.1,
 * http.proxyPort/https.proxyPort <port>, http.nonProxyHosts "localhost|127.*|[::1]|*.example"). Names under
 * .example resolve through the hosts file (stubs/hosts); what the hosts file cannot point here comes through this
 * gateway:
 *   - fixed IP addresses the code names (http://192.168.70.173:8444/btwParser): passed to the stand-in listening on
 *     that port on this machine;
 *   - the OSS endpoint the OSS SDK uses (https://<bucket>.oss-cn-hangzhou.aliyuncs.com:443): CONNECT tunnels to the
 *     OSS stand-in's TLS port.
 * Every other host is refused (502 / 403) and logged, so nothing leaves this machine.
 *
 * Run: java stubs/gateway/OutsideGateway.java <port> <host[:port]>=<local port> ...
 *   e.g. 3128 '*.oss-cn-hangzhou.aliyuncs.com:443=8443' 'oss-cn-hangzhou.aliyuncs.com:443=8443' '192.168.70.173:8444=8444'
 * (a host "*.name" matches every sub-domain of name; a missing port means 80, or 443 for CONNECT).
 */

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class OutsideGateway {
    /** host:port pattern -> local port */
    final Map<String, Integer> routes = new LinkedHashMap<>();

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java OutsideGateway.java <port> <host[:port]>=<local port> ...");
            System.exit(2);
        }
        OutsideGateway gateway = new OutsideGateway();
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].lastIndexOf('=');
            gateway.routes.put(args[i].substring(0, eq).toLowerCase(Locale.ROOT), Integer.parseInt(args[i].substring(eq + 1)));
        }
        ServerSocket server = new ServerSocket();
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), Integer.parseInt(args[0])), 64);
        log("gateway listening on 127.0.0.1:" + args[0] + ", routes " + gateway.routes);
        while (true) {
            Socket client = server.accept();
            Thread t = new Thread(() -> gateway.serve(client), "gateway-" + client.getPort());
            t.setDaemon(true);
            t.start();
        }
    }

    /** The local port for host:port, or -1. */
    int route(String host, int port) {
        host = host.toLowerCase(Locale.ROOT);
        for (Map.Entry<String, Integer> r : routes.entrySet()) {
            String pattern = r.getKey();
            int colon = pattern.lastIndexOf(':');
            String patternHost = colon < 0 ? pattern : pattern.substring(0, colon);
            if (colon >= 0 && Integer.parseInt(pattern.substring(colon + 1)) != port) continue;
            boolean match = patternHost.startsWith("*.") ? host.endsWith(patternHost.substring(1)) : host.equals(patternHost);
            if (match) return r.getValue();
        }
        return -1;
    }

    void serve(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            OutputStream out = c.getOutputStream();
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.isEmpty()) return;
            String[] words = requestLine.split(" ");
            if (words.length < 3) return;
            if ("CONNECT".equalsIgnoreCase(words[0])) {
                String header = readLine(in);
                while (header != null && !header.isEmpty()) header = readLine(in);  // the CONNECT request's headers
                String target = words[1];
                int colon = target.lastIndexOf(':');
                String host = colon < 0 ? target : target.substring(0, colon);
                int port = colon < 0 ? 443 : Integer.parseInt(target.substring(colon + 1));
                int local = route(host, port);
                if (local < 0) {
                    log("refused CONNECT " + target + " (no route from this machine)");
                    out.write(("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                    return;
                }
                try (Socket upstream = new Socket("127.0.0.1", local)) {
                    log("CONNECT " + target + " -> 127.0.0.1:" + local);
                    out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    pipe(c, upstream, new byte[0]);
                }
                return;
            }
            // A proxied HTTP request: "GET http://host:port/path HTTP/1.1"
            String url = words[1];
            if (!url.regionMatches(true, 0, "http://", 0, 7)) {
                out.write(("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            String authority = url.substring(7).split("[/?#]", 2)[0];
            int colon = authority.lastIndexOf(':');
            String host = colon < 0 ? authority : authority.substring(0, colon);
            int port = colon < 0 ? 80 : Integer.parseInt(authority.substring(colon + 1));
            int local = route(host, port);
            if (local < 0) {
                log("refused " + words[0] + " " + url + " (no route from this machine)");
                byte[] body = ("no route from this machine to " + authority + "\n").getBytes(StandardCharsets.UTF_8);
                out.write(("HTTP/1.1 502 Bad Gateway\r\nContent-Type: text/plain\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.write(body);
                return;
            }
            try (Socket upstream = new Socket("127.0.0.1", local)) {
                log(words[0] + " " + url + " -> 127.0.0.1:" + local);
                pipe(c, upstream, (requestLine + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
            }
        } catch (IOException e) {
            log("connection ended: " + e);
        }
    }

    /** Copies both ways until either side closes; first is sent upstream before the client's remaining bytes. */
    static void pipe(Socket client, Socket upstream, byte[] first) throws IOException {
        OutputStream up = upstream.getOutputStream();
        up.write(first);
        up.flush();
        Thread back = new Thread(() -> {
            try {
                upstream.getInputStream().transferTo(client.getOutputStream());
            } catch (IOException ignored) {
                // either side closed
            } finally {
                try {
                    client.shutdownOutput();
                } catch (IOException ignored) {
                    // already closed
                }
            }
        });
        back.setDaemon(true);
        back.start();
        try {
            client.getInputStream().transferTo(up);
            upstream.shutdownOutput();
        } catch (IOException ignored) {
            // either side closed
        }
        try {
            back.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** One header line (ISO-8859-1) without its CRLF, or null at the end of the stream. */
    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) >= 0) {
            if (b == '\n') break;
            if (b != '\r') line.write(b);
        }
        if (b < 0 && line.size() == 0) return null;
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    static void log(String line) {
        System.out.println(Instant.now() + " " + line);
        System.out.flush();
    }
}

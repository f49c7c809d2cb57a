/*
 * Stand-in for a network label/receipt printer (raw TCP printing, the app's default printer port 9100), for tests
 * and runs on this machine only.
 *
 * Records every byte it receives, in arrival order, to <data>/received.bin (appended and flushed on each read;
 * <data>/printer.log notes each connection and answer), and answers the status and model queries the app's printer
 * SDKs send (com.prideza.sdk2 StatusCommand / ModelQueryCommand / TscCommand, the Gprinter service):
 *   TSPL  ESC ! ?          -> one status byte, 0x00 (ready)
 *         ~!T              -> the model name
 *   ESC/POS DLE EOT n      -> one status byte (n=1 printer 0x16, n=2 offline 0x12, n=3 error 0x12, n=4 paper 0x12: all ready)
 *         GS I 67          -> "_" + model name + NUL
 *   ZPL   ~HS              -> the three host-status strings (no paper out, no pause, head closed, ribbon in)
 *         ~HI              -> model, firmware, dots per mm, memory
 *   CPCL  ESC h            -> one status byte, 0x00 (ready)
 *         ! U1 getvar "device.product_name" -> the quoted model name
 * A printer that speaks one language only answers that language's queries: give it as the third argument
 * (tspl, esc, zpl, cpcl; default all).
 *
 * Run: java stubs/printer/PrinterServer.java <port> <data dir> [tspl|esc|zpl|cpcl|all]
 */

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.Instant;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

public class PrinterServer {
    static final String MODEL = "PRINTER-STANDIN";

    /** A query the printer answers: the bytes that end it and the reply. */
    record Query(String language, byte[] pattern, byte[] reply, String name) {
    }

    static final Query[] QUERIES = {
            new Query("tspl", bytes(0x1B, 0x21, 0x3F), bytes(0x00), "TSPL status (ESC ! ?)"),
            new Query("tspl", ascii("~!T\r\n"), ascii(MODEL + "\r\n"), "TSPL model (~!T)"),
            new Query("esc", bytes(0x10, 0x04, 0x01), bytes(0x16), "ESC/POS printer status (DLE EOT 1)"),
            new Query("esc", bytes(0x10, 0x04, 0x02), bytes(0x12), "ESC/POS offline status (DLE EOT 2)"),
            new Query("esc", bytes(0x10, 0x04, 0x03), bytes(0x12), "ESC/POS error status (DLE EOT 3)"),
            new Query("esc", bytes(0x10, 0x04, 0x04), bytes(0x12), "ESC/POS paper status (DLE EOT 4)"),
            new Query("esc", bytes(0x1D, 0x49, 0x43), concat(ascii("_" + MODEL), bytes(0x00)), "ESC/POS model (GS I 67)"),
            new Query("zpl", ascii("~HS"), ascii("\u0002030,0,0,0406,000,0,0,0,000,0,0,0\u0003\r\n\u0002001,0,0,0,1,2,6,0,00000000,1,000\u0003\r\n\u00021234,0\u0003\r\n"), "ZPL host status (~HS)"),
            new Query("zpl", ascii("~HI"), ascii("\u0002" + MODEL + ",V1.0,8,8192KB\u0003\r\n"), "ZPL identification (~HI)"),
            new Query("cpcl", bytes(0x1B, 0x68), bytes(0x00), "CPCL status (ESC h)"),
            new Query("cpcl", ascii("! U1 getvar \"device.product_name\"\r\n"), ascii("\"" + MODEL + "\""), "CPCL model (getvar device.product_name)"),
    };

    final Path received;
    final Path log;
    final String language;
    final AtomicInteger connections = new AtomicInteger();

    PrinterServer(Path data, String language) throws IOException {
        Files.createDirectories(data);
        this.received = data.resolve("received.bin");
        this.log = data.resolve("printer.log");
        this.language = language;
        if (!Files.exists(received)) Files.createFile(received);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: java PrinterServer.java <port> <data dir> [tspl|esc|zpl|cpcl|all]");
            System.exit(2);
        }
        PrinterServer printer = new PrinterServer(Paths.get(args[1]).toAbsolutePath(), args.length > 2 ? args[2] : "all");
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), Integer.parseInt(args[0])), 16);
        printer.note("printer listening on 127.0.0.1:" + args[0] + " (" + printer.language + "), recording to " + printer.received);
        while (true) {
            Socket client = server.accept();
            Thread t = new Thread(() -> printer.serve(client), "printer-" + client.getPort());
            t.setDaemon(true);
            t.start();
        }
    }

    void serve(Socket client) {
        int id = connections.incrementAndGet();
        long total = 0;
        note("connection " + id + " from " + client.getRemoteSocketAddress());
        byte[] recent = new byte[0];
        try (Socket c = client; InputStream in = c.getInputStream(); OutputStream out = c.getOutputStream()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                record(Arrays.copyOf(buffer, n));
                total += n;
                for (int i = 0; i < n; i++) {
                    recent = tail(recent, buffer[i]);
                    for (Query q : QUERIES) {
                        if (!language.equals("all") && !language.equals(q.language)) continue;
                        if (endsWith(recent, q.pattern)) {
                            out.write(q.reply);
                            out.flush();
                            note("connection " + id + ": answered " + q.name);
                        }
                    }
                }
            }
        } catch (IOException e) {
            note("connection " + id + ": " + e);
        }
        note("connection " + id + " closed after " + total + " bytes");
    }

    /** Appends to received.bin; one writer at a time so connections do not interleave within a read. */
    synchronized void record(byte[] data) throws IOException {
        try (OutputStream out = Files.newOutputStream(received, StandardOpenOption.CREATE, StandardOpenOption.APPEND)) {
            out.write(data);
        }
    }

    synchronized void note(String line) {
        String text = Instant.now() + " " + line;
        System.out.println(text);
        System.out.flush();
        try {
            Files.writeString(log, text + System.lineSeparator(), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            System.err.println("cannot write " + log + ": " + e);
        }
    }

    static byte[] tail(byte[] recent, byte b) {
        byte[] next = Arrays.copyOfRange(recent, Math.max(0, recent.length - 47), recent.length + 1);
        next[next.length - 1] = b;
        return next;
    }

    static boolean endsWith(byte[] data, byte[] pattern) {
        if (data.length < pattern.length) return false;
        for (int i = 0; i < pattern.length; i++) if (data[data.length - pattern.length + i] != pattern[i]) return false;
        return true;
    }

    static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) b[i] = (byte) values[i];
        return b;
    }

    static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }

    static byte[] concat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }
}

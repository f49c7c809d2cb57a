package com.symenex.gprinter.ftp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A plain FTP client for the template server (anonymous login by default): passive mode, binary
 * transfers, directory listings (Unix LIST format) and downloads.
 */
public class FtpConnection {
    public static final String HOST = "www.printer-vendor.example";
    public static final int PORT = 21;
    public static final String USER = "anonymous";
    public static final String PASSWORD = "guest@";
    private static final int TIMEOUT = 15000;
    private static final Pattern PASV = Pattern.compile("(\\d+),(\\d+),(\\d+),(\\d+),(\\d+),(\\d+)");

    private final String host;
    private final int port;
    private final String user;
    private final String password;
    private Socket control;
    private BufferedReader reader;
    private Writer writer;

    /** One entry of a listing. */
    public static class Entry {
        public final String name;
        public final boolean directory;

        Entry(String name, boolean directory) {
            this.name = name;
            this.directory = directory;
        }
    }

    public FtpConnection() {
        this(HOST, PORT, USER, PASSWORD);
    }

    public FtpConnection(String host, int port, String user, String password) {
        this.host = host;
        this.port = port;
        this.user = user;
        this.password = password;
    }

    public boolean isConnected() {
        return control != null && control.isConnected() && !control.isClosed();
    }

    public void connect() throws IOException {
        control = new Socket();
        control.connect(new InetSocketAddress(host, port), TIMEOUT);
        control.setSoTimeout(TIMEOUT);
        reader = new BufferedReader(new InputStreamReader(control.getInputStream(), "UTF-8"));
        writer = new OutputStreamWriter(control.getOutputStream(), "UTF-8");
        check(code(readReply()), 2);
        int code = command("USER " + user);
        if (code / 100 == 3) {
            code = command("PASS " + password);
        }
        check(code, 2);
        check(command("TYPE I"), 2);
    }

    /** Files and folders of a folder on the server. */
    public List<Entry> list(String path) throws IOException {
        Socket data = openData();
        List<Entry> entries = new ArrayList<>();
        try {
            check(command("LIST " + path), 1);
            BufferedReader lines = new BufferedReader(new InputStreamReader(data.getInputStream(), "UTF-8"));
            String line;
            while ((line = lines.readLine()) != null) {
                String[] fields = line.trim().split("\\s+", 9);
                if (fields.length == 9 && !fields[8].equals(".") && !fields[8].equals("..")) {
                    entries.add(new Entry(fields[8], line.startsWith("d")));
                }
            }
        } finally {
            data.close();
        }
        check(code(readReply()), 2);
        return entries;
    }

    /** Copies a file of the server into a local file. */
    public void download(String remotePath, File localFile) throws IOException {
        Socket data = openData();
        OutputStream out = null;
        try {
            check(command("RETR " + remotePath), 1);
            InputStream in = data.getInputStream();
            out = new FileOutputStream(localFile);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            if (out != null) {
                out.close();
            }
            data.close();
        }
        check(code(readReply()), 2);
    }

    public void close() {
        try {
            if (isConnected()) {
                try {
                    command("QUIT");
                } finally {
                    control.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        control = null;
    }

    /** Passive data connection to the address the server names (on the control host). */
    private Socket openData() throws IOException {
        String reply = sendAndRead("PASV");
        check(code(reply), 2);
        Matcher m = PASV.matcher(reply);
        if (!m.find()) {
            throw new IOException("bad PASV reply: " + reply);
        }
        int port = Integer.parseInt(m.group(5)) * 256 + Integer.parseInt(m.group(6));
        Socket data = new Socket();
        data.connect(new InetSocketAddress(control.getInetAddress(), port), TIMEOUT);
        data.setSoTimeout(TIMEOUT);
        return data;
    }

    private int command(String line) throws IOException {
        return code(sendAndRead(line));
    }

    private String sendAndRead(String line) throws IOException {
        writer.write(line + "\r\n");
        writer.flush();
        return readReply();
    }

    /** The last line of a (possibly multi-line) reply. */
    private String readReply() throws IOException {
        String line = reader.readLine();
        if (line == null) {
            throw new IOException("connection closed");
        }
        if (line.length() > 3 && line.charAt(3) == '-') {
            String end = line.substring(0, 3) + " ";
            while ((line = reader.readLine()) != null && !line.startsWith(end)) {
                // continuation lines
            }
            if (line == null) {
                throw new IOException("connection closed");
            }
        }
        return line;
    }

    private static int code(String reply) {
        return Integer.parseInt(reply.substring(0, 3));
    }

    private static void check(int code, int kind) throws IOException {
        if (code / 100 != kind) {
            throw new IOException("FTP reply " + code);
        }
    }
}

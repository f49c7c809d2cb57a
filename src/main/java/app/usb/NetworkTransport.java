package app.usb;

import android.content.Context;

import printer.ConnectType;
import printer.ConnectionStateListener;
import printer.core.BasePrinterConnection;
import util.PrinterLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Printer link over TCP (Wi-Fi or Ethernet, usually port 9100). onOpen connects the socket and
 * reports onConnected or onConnectFail.
 */
public class NetworkTransport extends BasePrinterConnection {
    private static final String TAG = "NetworkTransport";
    private final String host;
    private final int port;
    private Socket socket;

    public NetworkTransport(Context context, String host, int port, ConnectionStateListener stateListener) {
        super(context, stateListener);
        this.host = host;
        this.port = port;
        this.callback = ConnectType.WIFI;
    }

    @Override
    public void onOpen() {
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(host, port), 5000);
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
        } catch (IOException | IllegalArgumentException e) {
            PrinterLog.error(TAG, e);
            close(socket);
            socket = null;
            onConnectFail();
            return;
        }
        onConnected();
    }

    /**
     * The end of the stream means the printer closed the socket; it is reported as a read error so
     * the reader thread drops the link instead of reading on.
     */
    @Override
    public int read(byte[] data) throws IOException {
        int count = super.read(data);
        if (count < 0) throw new IOException("socket closed by the printer");
        return count;
    }

    @Override
    public void disconnect() {
        // A reconnect started from the disconnect callback opens a new socket, so only the old
        // one is closed here.
        Socket old = socket;
        super.disconnect();
        close(old);
    }

    private void close(Socket old) {
        try {
            if (old != null) old.close();
        } catch (IOException e) {
            PrinterLog.error(TAG, e);
        }
    }
}

/*
 * Connects to a printer over a Bluetooth, USB host, USB accessory, network or serial transport and
 * tracks that connection's life. The static connect method picks a transport from the device's
 * class and connectTransport opens it. The transport is given connectionCallback, which moves the
 * state field, maintains the shared connectedPrinters list and posts PrinterListener events
 * through ThreadPool. Once connected, write and encodeBitmap send bytes through that same
 * connection. broadcastConfig works apart from all this: it sends UDP broadcast packets and needs
 * no connection.
 */
package printer;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import app.usb.BluetoothTransport;
import app.usb.NetworkTransport;
import app.usb.SerialTransport;
import app.usb.UsbAccessoryDriver;
import app.usb.UsbDeviceDriver;
import app.viewmodel.BluetoothPrinterDevice;
import app.viewmodel.NamedDevice;
import app.viewmodel.PrinterInfo;
import app.viewmodel.TcpDevice;
import app.viewmodel.UsbAccessoryDevice;
import app.viewmodel.UsbHostDevice;
import broadcast.ConfigPacket;
import broadcast.NamePacket;
import broadcast.SearchPacket;
import broadcast.WakeupPacket;

import com.prideza.sdk2.PrinterContentProvider;

import printer.command.CommandBuffer;
import printer.core.BasePrinterConnection;
import printer.core.PrintJobFactory;
import printer.core.UdpMonitor;
import util.PrinterLog;
import util.ThreadPool;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class Printer {

    /**
     * Taken from PrinterContentProvider at construction and handed to every transport constructor.
     */
    private final Context context;
    /**
     * Retry is off by default and maxRetries starts at 3; together they decide whether
     * connectionCallback tries to reconnect.
     */
    private boolean retryEnabled;
    private int maxRetries;
    public Printer() {
        context = PrinterContentProvider.context;
        maxRetries = 3;
        retryEnabled = false;
        state = STATE_DISCONNECTED;
    }

    /**
     * Static and shared across all Printer instances, so every listener hears about every printer;
     * the HashSet drops duplicate registrations.
     */
    private static final Set<PrinterListener> listeners = new HashSet<>();
    /**
     * Holds printers whose connection reported success and has not since been reported lost;
     * getConnectedPrinters returns this list itself.
     */
    private static final List<Printer> connectedPrinters = new ArrayList<>();
    /**
     * Set only in connectTransport just before the transport is opened, so it stays null when
     * connect fails early.
     */
    private BasePrinterConnection connection;
    private NamedDevice device;
    /**
     * Holds one of the STATE_* constants below.
     */
    private int state;
    /**
     * Receives transport events and drives the state machine: CONNECTED goes to RETRY on loss
     * while retries remain, RETRY goes back to CONNECTED on success, and every other path ends in
     * DISCONNECTED. Listener callbacks are posted through ThreadPool rather than called directly.
     */
    private final ConnectionStateListener connectionCallback = new ConnectionStateListener() {

        // Counts reopen attempts since the last success; onConnected resets it, so each drop gets
        // up to maxRetries tries.
        private int retryCount = 0;

        @Override
        public void onDisconnected() {
            // With retry on and maxRetries 3, a drop from CONNECTED allows three reopen attempts
            // in all (counts 1, 2 and 3, the later ones started from onConnectFailed); a fourth
            // failure falls through to a full disconnect.
            if (state == STATE_CONNECTED && retryEnabled && maxRetries > retryCount && connection != null) {
                setState(STATE_RETRY);
                ++retryCount;
                connection.onOpen();
                return;
            }
            // Reached for a drop without retry, or once the retries run out; the printer leaves
            // connectedPrinters and listeners receive onPrinterDisconnect.
            setState(STATE_DISCONNECTED);
            connection.setReceiveListener(null);
            connectedPrinters.remove(Printer.this);
            if (!listeners.isEmpty())
                ThreadPool.post(new Runnable() {
                    @Override
                    public void run() {
                        // The loop runs over a snapshot array, so a listener may add or remove
                        // listeners during its callback without disturbing the iteration.
                        final PrinterListener[] elements = listeners.toArray(new PrinterListener[0]);
                        for (PrinterListener listener : elements)
                            listener.onPrinterDisconnect(Printer.this);
                    }
                });
        }

        @Override
        public void onConnected() {
            retryCount = 0;
            // A reconnect from RETRY only restores CONNECTED; the receive listener, the list entry
            // and onPrinterConnected were already done on the first connect and are not repeated.
            if (state != STATE_RETRY) {
                setState(STATE_CONNECTED);
                PrinterLog.debug("connected " + device.getName());
                connection.setReceiveListener(new ReadCallback() {
                    @Override
                    public void onRead(Object data) {
                        // The cast assumes the transport delivers byte arrays; any other type
                        // throws ClassCastException.
                        handleRead((byte[]) data);
                    }
                    // Received data is not processed.
                    public void handleRead(byte[] bytes) {}
                });
                connectedPrinters.add(Printer.this);
                if (!listeners.isEmpty())
                    ThreadPool.post(new Runnable() {
                        @Override
                        public void run() {
                            final PrinterListener[] elements = listeners.toArray(new PrinterListener[0]);
                            for (PrinterListener listener : elements)
                                listener.onPrinterConnected(Printer.this);
                        }
                    });
            } else {
                setState(STATE_CONNECTED);
            }
        }

        @Override
        public void onConnectFailed() {
            // A failure while in RETRY is a failed reopen: it tries again while retries remain and
            // otherwise ends as a disconnect.
            if (state == STATE_RETRY) {
                if (retryEnabled && maxRetries > retryCount && connection != null) {
                    ++retryCount;
                    connection.onOpen();
                } else {
                    onDisconnected();
                }
            } else {
                // A first-attempt failure reports onPrinterConnectFail, not onPrinterDisconnect,
                // and touches neither connectedPrinters nor the receive listener.
                setState(STATE_DISCONNECTED);
                if (!listeners.isEmpty())
                    ThreadPool.post(new Runnable() {
                        @Override
                        public void run() {
                            final PrinterListener[] elements = listeners.toArray(new PrinterListener[0]);
                            for (PrinterListener listener : elements)
                                listener.onPrinterConnectFail(Printer.this);
                        }
                    });
            }
        }
    };

    /**
     * Null is ignored; adding the same listener twice keeps a single entry.
     */
    public static void addListener(final PrinterListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Refuses a transport that is already open, or a printer already in connectedPrinters, and
     * reports both as a connect failure. Otherwise state becomes CONNECTING and the connection is
     * stored before onOpen, so callbacks that run during onOpen can use it. An exception from
     * onOpen reports a failure and forces DISCONNECTED.
     */
    private synchronized void connectTransport(final BasePrinterConnection conn) {
        if (conn != null) {
            if (conn.isConnected()) {
                PrinterLog.debug("Printer is already connected, cancel connect.");
                connectionCallback.onConnectFailed();
                return;
            }
            if (connectedPrinters.contains(this)) {
                PrinterLog.debug(String.format(Locale.US, "This printer (%s) is already connected.", device.getName()));
                connectionCallback.onConnectFailed();
                return;
            }
            try {
                PrinterLog.info("Printer", "connect");
                setState(STATE_CONNECTING);
                connection = conn;
                conn.onOpen();
            } catch (Exception e) {
                PrinterLog.exception("Printer", e);
                connectionCallback.onConnectFailed();
                setState(STATE_DISCONNECTED);
            }
        } else {
            PrinterLog.warn("Printer Connection is null.");
            connectionCallback.onConnectFailed();
        }
    }

    /**
     * Builds a new Printer on each call and picks the transport from the device's runtime class.
     * An unknown type, or null, reports a connect failure without creating a transport. The method
     * returns nothing, so callers learn the outcome only through PrinterListener.
     */
    public static void connect(NamedDevice device) {
        Printer printer = new Printer();
        Context context = printer.context;
        printer.device = device;
        BasePrinterConnection connection;
        if (device instanceof BluetoothPrinterDevice) {
            PrinterLog.info("Printer", "connectByBlueTooth " + device.getName());
            ConnectionStateListener conn = printer.connectionCallback;
            BluetoothDevice blDevice = ((BluetoothPrinterDevice) device).getDevice();
            connection = new BluetoothTransport(context, blDevice.getAddress(), conn);
        } else if (device instanceof UsbHostDevice) {
            PrinterLog.info("Printer", "connectByUsb " + device.getName());
            connection = new UsbDeviceDriver(context, ((UsbHostDevice) device).getDevice(), printer.connectionCallback);
        } else if (device instanceof UsbAccessoryDevice) {
            PrinterLog.info("Printer", "connectByUsb " + device.getName());
            connection = new UsbAccessoryDriver(context, ((UsbAccessoryDevice) device).getAccessory(), printer.connectionCallback);
        } else if (device instanceof PrinterInfo) {
            PrinterInfo networkDevice = (PrinterInfo) device;
            // PrinterInfo's getSerial and getBattery values are passed as NetworkTransport's
            // second and third arguments.
            PrinterLog.info("Printer", "connectByTcp " + networkDevice.getSerial() + ":" + networkDevice.getBattery());
            connection = new NetworkTransport(context, networkDevice.getSerial(), networkDevice.getBattery(), printer.connectionCallback);
        } else {
            if (device instanceof TcpDevice) {
                TcpDevice serialPortDevice = (TcpDevice) device;
                PrinterLog.info("Printer", "connectBySerial " + serialPortDevice.getHost() + "  " + serialPortDevice.getPort());
                connection = new SerialTransport(context, serialPortDevice.getHost(), serialPortDevice.getPort(), printer.connectionCallback);
            } else {
                PrinterLog.error("Printer", "invalid device");
                printer.connectionCallback.onConnectFailed();
                return;
            }
        }
        printer.connectTransport(connection);
    }

    /**
     * Returns null while not connected; otherwise it returns whatever the connection's getCallback
     * reports.
     */
    public ConnectType getConnectType() {
        if (isConnected())
            return this.connection.getCallback();
        return null;
    }

    /**
     * This is the live shared list, not a copy; changes made by the caller alter Printer's own
     * bookkeeping.
     */
    public static List<Printer> getConnectedPrinters() {
        return connectedPrinters;
    }

    public NamedDevice getDevice() {
        return device;
    }

    public static void removeListener(final PrinterListener listener) {
        if (listener != null) {
            try {
                listeners.remove(listener);
            } catch (Exception e) {
                PrinterLog.exception("Printer", e);
            }
        }
    }

    /**
     * Every transition is logged with its numeric STATE_* value, from 0 to 3.
     */
    private void setState(int state) {
        this.state = state;
        PrinterLog.debug("STATE = " + state);
    }

    public boolean isConnected() {
        return connection != null && connection.isConnected();
    }

    /**
     * Does nothing when not connected; this method itself changes no state and notifies no
     * listener.
     */
    public void disconnect() {
        if (isConnected()) {
            PrinterLog.debug("Manual disconnect printer.");
            connection.disconnect();
        }
    }

    public static void enableLogging(boolean enabled, File fileDir) {
        PrinterLog.setEnabled(enabled, fileDir);
    }

    public static void broadcastConfig(String wifiSSID, String wifiPassword, String printerName, String sensorSettings) {
        final String ssid = wifiSSID;
        final String password = wifiPassword;
        final String name = printerName;
        final String config = sensorSettings;
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final UdpMonitor monitor = new UdpMonitor();
                    if (!TextUtils.isEmpty(password))
                        monitor.send("255.255.255.255", 3000, new WakeupPacket(ssid, password).encode());
                    if (!TextUtils.isEmpty(name))
                        monitor.send("255.255.255.255", 3000, new NamePacket(ssid, name).encode());
                    if (!TextUtils.isEmpty(config))
                        monitor.send("255.255.255.255", 3000, new ConfigPacket(ssid, config).encode());
                    monitor.send("255.255.255.255", 3000, new SearchPacket(ssid).encode());
                } catch (Exception e) {
                    PrinterLog.exception("Printer", e);
                }
            }
        });
    }

    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_CONNECTING = 1;
    private static final int STATE_RETRY = 2;
    private static final int STATE_CONNECTED = 3;

    /**
     * The IOException escapes wrapped in an UncheckedIOException, without a throws clause. Null or
     * empty data is ignored without error.
     */
    public void write(byte[] data) {
        // Null or empty data returns before the connection check, so the call succeeds even while
        // disconnected.
        if (data != null && data.length != 0) {
            if (isConnected()) {
                try {
                    connection.writeDirect(data);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            } else {
                throw new UncheckedIOException(new IOException("Printer not connected"));
            }
        }
    }

    /**
     * Returns null for a null, recycled or zero-sized bitmap, even when disconnected, and null
     * settings fall back to PrintSettings defaults. When connected, each job buffer from
     * PrintJobFactory is sent with writeAsync. For example, chunks of 10 and 20 bytes with the
     * second one refused give a 10-byte result, and if none is accepted the result is an empty
     * array.
     */
    public byte[] encodeBitmap(Bitmap bitmap, int copies, PrintSettings settings) throws IOException {
        if (bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() >= 1 && bitmap.getHeight() >= 1) {
            if (settings == null)
                settings = new PrintSettings();
            if (isConnected()) {
                final List<CommandBuffer> list = PrintJobFactory.createJobs(settings, bitmap, copies);
                final StringBuilder builder = new StringBuilder();
                for (CommandBuffer temp : list) {
                    final byte[] bytes = temp.toBytes();
                    // Only chunks the connection accepts go into the result, in job order. The
                    // bytes pass through String as ISO-8859-1, which maps each byte to one char.
                    if (connection.writeAsync(bytes))
                        builder.append(new String(bytes, StandardCharsets.ISO_8859_1));
                }
                return builder.toString().getBytes(StandardCharsets.ISO_8859_1);
            } else {
                throw new IOException("Printer not connected");
            }
        }
        return null;
    }
}

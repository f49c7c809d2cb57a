/*
 * Stand-in for com.gprinter.service.GpPrintService, the bindable print service of the Gprinter
 * SDK (not served by any registry). It opens the printer port with the app's transports
 * (app.usb: TCP, Bluetooth SPP, USB) and writes the commands it is sent. Connection changes are
 * broadcast as "action.connect.status" with the int extras "connect.status" (0 none, 2 connecting,
 * 3 connected, then 5 once the printer is up and ready to print) and "printer.id"; the polled state
 * (b) stays 3 while connected.
 */
package com.gprinter.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.IBinder;
import android.util.Base64;
import android.util.SparseArray;

import com.gprinter.aidl.GpService;
import com.gprinter.b.h;

import app.usb.BluetoothTransport;
import app.usb.NetworkTransport;
import app.usb.UsbDeviceDriver;

import printer.ConnectionStateListener;
import printer.ReadCallback;
import printer.core.BasePrinterConnection;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class GpPrintService extends Service {
    public static final String CONNECT_STATUS = "action.connect.status";
    private static final int STATE_NONE = 0;
    private static final int STATE_CONNECTING = 2;
    private static final int STATE_CONNECTED = 3;
    private static final int STATE_VALID_PRINTER = 5;

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final SparseArray<Port> ports = new SparseArray<>();

    /** One opened printer port and the replies read from it. */
    private class Port implements ConnectionStateListener {
        final int id;
        BasePrinterConnection connection;
        volatile int state = STATE_CONNECTING;
        final LinkedBlockingQueue<byte[]> replies = new LinkedBlockingQueue<>();

        Port(int id) {
            this.id = id;
        }

        @Override
        public void onConnected() {
            connection.setReceiveListener(new ReadCallback() {
                @Override
                public void onRead(Object data) {
                    if (data != null) replies.offer((byte[]) data);
                }
            });
            setState(STATE_CONNECTED);
            broadcast(STATE_VALID_PRINTER);
        }

        @Override
        public void onDisconnected() {
            setState(STATE_NONE);
        }

        @Override
        public void onConnectFailed() {
            setState(STATE_NONE);
        }

        private void setState(int state) {
            this.state = state;
            if (state == STATE_NONE) {
                synchronized (ports) {
                    if (ports.get(id) == this) ports.remove(id);
                }
            }
            broadcast(state);
        }

        private void broadcast(int state) {
            sendBroadcast(new Intent(CONNECT_STATUS).setPackage(getPackageName())
                    .putExtra("connect.status", state).putExtra("printer.id", id));
        }

        /** Sends a query and waits for the first reply; null when none came in time. */
        byte[] query(byte[] command, long timeoutMs) throws IOException, InterruptedException {
            replies.clear();
            connection.writeDirect(command);
            return replies.poll(timeoutMs, TimeUnit.MILLISECONDS);
        }
    }

    private Port connected(int id) {
        synchronized (ports) {
            Port port = ports.get(id);
            return port != null && port.state == STATE_CONNECTED && port.connection.isConnected() ? port : null;
        }
    }

    private final GpService.Stub binder = new GpService.Stub() {
        @Override
        public int openPort(int printerId, int portType, String deviceName, int portNumber) {
            synchronized (ports) {
                if (ports.get(printerId) != null) return h.DEVICE_ALREADY_OPEN.ordinal();
            }
            final Port port = new Port(printerId);
            Context context = getApplicationContext();
            switch (portType) {
                case 2: {
                    UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
                    UsbDevice device = usbManager == null || deviceName == null ? null : usbManager.getDeviceList().get(deviceName);
                    if (device == null) return h.INVALID_DEVICE_PARAMETERS.ordinal();
                    port.connection = new UsbDeviceDriver(context, device, port);
                    break;
                }
                case 3:
                    if (deviceName == null || !deviceName.matches("\\d{1,3}(\\.\\d{1,3}){3}")) return h.INVALID_IP_ADDRESS.ordinal();
                    if (portNumber <= 0 || portNumber > 65535) return h.INVALID_PORT_NUMBER.ordinal();
                    port.connection = new NetworkTransport(context, deviceName, portNumber, port);
                    break;
                case 4:
                    if (BluetoothAdapter.getDefaultAdapter() == null) return h.BLUETOOTH_IS_NOT_SUPPORT.ordinal();
                    if (deviceName == null || !BluetoothAdapter.checkBluetoothAddress(deviceName)) return h.INVALID_BLUETOOTH_ADDRESS.ordinal();
                    port.connection = new BluetoothTransport(context, deviceName, port);
                    break;
                default:
                    return h.INVALID_DEVICE_PARAMETERS.ordinal();
            }
            synchronized (ports) {
                ports.put(printerId, port);
            }
            port.setState(STATE_CONNECTING);
            // Opening blocks (socket connect), so it runs off the caller's thread; the outcome is
            // broadcast.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    port.connection.onOpen();
                }
            });
            return h.SUCCESS.ordinal();
        }

        @Override
        public void closePort(int printerId) {
            Port port;
            synchronized (ports) {
                port = ports.get(printerId);
                ports.remove(printerId);
            }
            if (port != null && port.connection.isConnected()) port.connection.disconnect();
        }

        @Override
        public int b(int printerId) {
            synchronized (ports) {
                Port port = ports.get(printerId);
                return port == null ? STATE_NONE : port.state;
            }
        }

        @Override
        public int queryPrinterCommandType(int printerId) {
            Port port = connected(printerId);
            if (port == null) return -1;
            try {
                // A TSPL printer answers ESC ! ? with its status byte, an ESC/POS printer answers
                // DLE EOT 1.
                if (port.query(new byte[]{0x1B, 0x21, 0x3F}, 500) != null) return 1;
                if (port.query(new byte[]{0x10, 0x04, 0x01}, 500) != null) return 0;
            } catch (IOException | InterruptedException e) {
                return -1;
            }
            return -1;
        }

        @Override
        public int getStatus(int printerId) {
            Port port = connected(printerId);
            if (port == null) return h.PORT_IS_NOT_OPEN.ordinal();
            try {
                byte[] reply = port.query(new byte[]{0x1B, 0x21, 0x3F}, 500);
                if (reply != null) return reply[0] == 0 ? h.SUCCESS.ordinal() : h.FAILED.ordinal();
                reply = port.query(new byte[]{0x10, 0x04, 0x01}, 500);
                if (reply == null) return h.TIMEOUT.ordinal();
                // DLE EOT 1: bit 3 set means offline
                return (reply[0] & 0x08) == 0 ? h.SUCCESS.ordinal() : h.FAILED.ordinal();
            } catch (IOException e) {
                return h.PORT_IS_DISCONNECT.ordinal();
            } catch (InterruptedException e) {
                return h.FAILED.ordinal();
            }
        }

        @Override
        public int sendEscCommand(int printerId, String base64) {
            return send(printerId, base64);
        }

        @Override
        public int sendLabelCommand(int printerId, String base64) {
            return send(printerId, base64);
        }
    };

    private int send(int printerId, String base64) {
        Port port = connected(printerId);
        if (port == null) return h.PORT_IS_NOT_OPEN.ordinal();
        try {
            port.connection.writeDirect(Base64.decode(base64, Base64.DEFAULT));
            return h.SUCCESS.ordinal();
        } catch (IOException | IllegalArgumentException e) {
            return h.FAILED.ordinal();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        java.util.List<Port> open = new java.util.ArrayList<>();
        synchronized (ports) {
            for (int n = 0; n < ports.size(); n++) open.add(ports.valueAt(n));
            ports.clear();
        }
        for (Port port : open) {
            if (port.connection.isConnected()) port.connection.disconnect();
        }
        executor.shutdown();
        super.onDestroy();
    }
}

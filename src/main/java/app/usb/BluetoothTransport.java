package app.usb;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import printer.ConnectType;
import printer.ConnectionStateListener;
import printer.core.BasePrinterConnection;
import util.PrinterLog;

import java.io.IOException;
import java.util.UUID;

/**
 * Printer link over classic Bluetooth: an RFCOMM socket on the serial port profile (SPP) of the
 * device with the given address.
 */
public class BluetoothTransport extends BasePrinterConnection {
    private static final String TAG = "BluetoothTransport";
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private final String address;
    private BluetoothSocket socket;

    public BluetoothTransport(Context context, String address, ConnectionStateListener stateListener) {
        super(context, stateListener);
        this.address = address;
        this.callback = ConnectType.BLUETOOTH;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onOpen() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(address)) {
            PrinterLog.error(TAG, "bluetooth is off or address invalid: " + address);
            onConnectFail();
            return;
        }
        try {
            // Discovery slows the connection down, so it is stopped first.
            adapter.cancelDiscovery();
            BluetoothDevice device = adapter.getRemoteDevice(address);
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
        } catch (IOException | SecurityException e) {
            PrinterLog.error(TAG, e);
            close(socket);
            socket = null;
            onConnectFail();
            return;
        }
        onConnected();
    }

    @Override
    public void disconnect() {
        // A reconnect started from the disconnect callback opens a new socket, so only the old
        // one is closed here.
        BluetoothSocket old = socket;
        super.disconnect();
        close(old);
    }

    private void close(BluetoothSocket old) {
        try {
            if (old != null) old.close();
        } catch (IOException e) {
            PrinterLog.error(TAG, e);
        }
    }
}

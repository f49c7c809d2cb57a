/*
 * Stand-in for com.printer.sdk.DeviceManager of a printer SDK (not served by any registry): the
 * connection to one printer, opened on the port its DeviceParameters name (0 Bluetooth, 1 TCP,
 * 2 USB) with the app's transports (app.usb). Connection changes are broadcast as
 * PrinterConstants.ACTION_CONNECT_STATUS.
 */
package com.printer.sdk;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.a.a.n;

import app.usb.BluetoothTransport;
import app.usb.NetworkTransport;
import app.usb.UsbDeviceDriver;

import printer.ConnectionStateListener;
import printer.PrinterFinder;
import printer.core.BasePrinterConnection;

import java.io.IOException;
import java.util.Vector;

public class DeviceManager extends n {
    protected DeviceParameters parameters = new PrinterSettings();
    private BasePrinterConnection connection;

    public DeviceParameters getDeviceParameters() {
        return parameters;
    }

    @Override
    public DeviceParameters a() {
        return parameters;
    }

    /**
     * Opens the port in the background; the outcome is broadcast. Returns why it cannot be
     * opened, or SUCCESS.
     */
    public ErrorCode openPort() {
        final Context context = parameters.context;
        if (context == null) return ErrorCode.INVALID_DEVICE_PARAMETERS;
        closePort();
        ConnectionStateListener listener = new ConnectionStateListener() {
            @Override
            public void onConnected() {
                broadcast(context, 3);
            }

            @Override
            public void onDisconnected() {
                broadcast(context, 0);
            }

            @Override
            public void onConnectFailed() {
                broadcast(context, 0);
            }
        };
        switch (parameters.portType) {
            case 0:
                if (BluetoothAdapter.getDefaultAdapter() == null) return ErrorCode.BLUETOOTH_IS_NOT_SUPPORT;
                if (!BluetoothAdapter.checkBluetoothAddress(parameters.bluetoothAddress)) return ErrorCode.INVALID_DEVICE_PARAMETERS;
                connection = new BluetoothTransport(context, parameters.bluetoothAddress, listener);
                break;
            case 1:
                if (parameters.ipAddress == null || parameters.ipAddress.isEmpty() || parameters.portNumber <= 0) return ErrorCode.INVALID_DEVICE_PARAMETERS;
                connection = new NetworkTransport(context, parameters.ipAddress, parameters.portNumber, listener);
                break;
            case 2: {
                UsbDevice device = null;
                UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
                if (usbManager != null) {
                    for (UsbDevice candidate : usbManager.getDeviceList().values()) {
                        if (PrinterFinder.isValidUsbDevice(candidate)) device = candidate;
                    }
                }
                if (device == null) return ErrorCode.INVALID_DEVICE_PARAMETERS;
                connection = new UsbDeviceDriver(context, device, listener);
                break;
            }
            default:
                return ErrorCode.INVALID_DEVICE_PARAMETERS;
        }
        broadcast(context, 2);
        final BasePrinterConnection opening = connection;
        new Thread(new Runnable() {
            @Override
            public void run() {
                opening.onOpen();
            }
        }).start();
        return ErrorCode.SUCCESS;
    }

    public void closePort() {
        if (connection != null && connection.isConnected()) connection.disconnect();
        connection = null;
    }

    /** Sends the bytes; nothing happens when no printer is connected. */
    @Override
    public void a(Vector<Byte> data) {
        if (connection == null || !connection.isConnected()) return;
        byte[] bytes = new byte[data.size()];
        for (int i = 0; i < bytes.length; i++) bytes[i] = data.get(i);
        try {
            connection.writeDirect(bytes);
        } catch (IOException e) {
            connection.disconnect();
        }
    }

    private void broadcast(Context context, int state) {
        String name = parameters.portType == 1 ? parameters.ipAddress : parameters.bluetoothAddress;
        context.sendBroadcast(new Intent(PrinterConstants.ACTION_CONNECT_STATUS).setPackage(context.getPackageName())
                .putExtra("connect.status", state).putExtra("device.name", name));
    }
}

package app.usb;

import android.content.Context;
import android.serialport.SerialPort;

import printer.ConnectType;
import printer.ConnectionStateListener;
import printer.core.BasePrinterConnection;
import util.PrinterLog;

import java.io.File;

/**
 * Printer link over a serial port device (e.g. /dev/ttyS1) at the given baud rate, opened with
 * android-serialport.
 */
public class SerialTransport extends BasePrinterConnection {
    private static final String TAG = "SerialTransport";
    private final String path;
    private final int baudRate;
    private SerialPort serialPort;

    public SerialTransport(Context context, String path, int baudRate, ConnectionStateListener stateListener) {
        super(context, stateListener);
        this.path = path;
        this.baudRate = baudRate;
        this.callback = ConnectType.SERIAL_PORT;
    }

    @Override
    public void onOpen() {
        try {
            serialPort = new SerialPort(new File(path), baudRate);
            inputStream = serialPort.getInputStream();
            outputStream = serialPort.getOutputStream();
        } catch (Exception | LinkageError e) {
            // LinkageError: the native part of the serial port library is missing.
            PrinterLog.error(TAG, e);
            serialPort = null;
            onConnectFail();
            return;
        }
        onConnected();
    }

    @Override
    public void disconnect() {
        // A reconnect started from the disconnect callback opens a new port, so only the old one
        // is closed here.
        SerialPort old = serialPort;
        super.disconnect();
        if (old != null) old.tryClose();
    }
}

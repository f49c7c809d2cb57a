package printer;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.serialport.SerialPortFinder;

import app.viewmodel.BluetoothPrinterDevice;
import app.viewmodel.PrinterInfo;
import app.viewmodel.TcpDevice;
import app.viewmodel.UsbAccessoryDevice;
import app.viewmodel.UsbHostDevice;
import broadcast.SearchPacket;

import com.prideza.sdk2.PrinterContentProvider;
import com.prideza.sdk2.command.Command;

import printer.core.UdpMonitor;
import util.PrinterLog;
import util.ThreadPool;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Searches printers on every transport: USB accessory, USB device, serial port, Wi-Fi (UDP
 * broadcast on port 3000) and Bluetooth (paired devices, then discovery). startSearch runs one
 * SearchTask, which registers a callback per transport here.
 */
public class PrinterFinder {
    private static final String TAG = "PrinterFinder";
    /** Serial ports are offered at this baud rate. */
    private static final int SERIAL_BAUD_RATE = 115200;
    /** How long printers have to answer the UDP search. */
    private static final long UDP_WAIT_MS = 2000;

    private UdpMonitor udpMonitor;
    private BroadcastReceiver bluetoothReceiver;
    private volatile boolean searching;

    public interface PrinterSearchListener {
        void onSearchBluetoothPrinter(BluetoothPrinterDevice device);

        void onSearchUsbPrinter(UsbHostDevice device);

        void onSearchUsbPrinter(UsbAccessoryDevice device);

        void onSearchSerialPortPrinter(TcpDevice device);

        void onSearchNetworkPrinter(PrinterInfo device);

        void onSearchCompleted();
    }

    /**
     * Listener with empty methods, for callbacks that need only some of them.
     */
    public static class SearchAdapter implements PrinterSearchListener {
        @Override
        public void onSearchBluetoothPrinter(BluetoothPrinterDevice device) {
        }

        @Override
        public void onSearchUsbPrinter(UsbHostDevice device) {
        }

        @Override
        public void onSearchUsbPrinter(UsbAccessoryDevice device) {
        }

        @Override
        public void onSearchSerialPortPrinter(TcpDevice device) {
        }

        @Override
        public void onSearchNetworkPrinter(PrinterInfo device) {
        }

        @Override
        public void onSearchCompleted() {
        }
    }

    /**
     * True for the USB printers the SDK supports (by vendor and product id).
     */
    public static boolean isValidUsbDevice(UsbDevice device) {
        return com.prideza.sdk2.PrinterFinder.checkUsbDevicePidVid(device);
    }

    public void startSearch(PrinterSearchListener listener) {
        stopSearch();
        searching = true;
        ThreadPool.execute(new SearchTask(this, listener));
    }

    public void stopSearch() {
        searching = false;
        synchronized (this) {
            if (udpMonitor != null) {
                udpMonitor.close();
                udpMonitor = null;
            }
            if (bluetoothReceiver != null) {
                try {
                    PrinterContentProvider.context.unregisterReceiver(bluetoothReceiver);
                } catch (IllegalArgumentException ignored) {
                }
                bluetoothReceiver = null;
                cancelDiscovery();
            }
        }
    }

    /**
     * Searches one transport and reports each printer found to callback, then onSearchCompleted.
     */
    void register(ConnectType type, final SearchAdapter callback) {
        Context context = PrinterContentProvider.context;
        try {
            switch (type) {
                case USB_ACCESSORY: {
                    UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
                    UsbAccessory[] accessories = usbManager == null ? null : usbManager.getAccessoryList();
                    if (accessories != null) {
                        for (UsbAccessory accessory : accessories) callback.onSearchUsbPrinter(new UsbAccessoryDevice(accessory));
                    }
                    break;
                }
                case USB_DEVICE: {
                    UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
                    if (usbManager != null) {
                        for (UsbDevice device : usbManager.getDeviceList().values()) {
                            if (isValidUsbDevice(device)) callback.onSearchUsbPrinter(new UsbHostDevice(device));
                        }
                    }
                    break;
                }
                case SERIAL_PORT: {
                    for (String path : new SerialPortFinder().getAllDevicesPath()) {
                        callback.onSearchSerialPortPrinter(new TcpDevice(path, SERIAL_BAUD_RATE));
                    }
                    break;
                }
                case WIFI:
                    searchNetwork(callback);
                    return;
                case BLUETOOTH:
                    if (searchBluetooth(context, callback)) return;
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            PrinterLog.error(TAG, e);
        }
        callback.onSearchCompleted();
    }

    /** Broadcasts a SearchPacket and turns every answer within UDP_WAIT_MS into a PrinterInfo. */
    private void searchNetwork(final SearchAdapter callback) {
        final UdpMonitor monitor = new UdpMonitor();
        synchronized (this) {
            if (!searching) {
                callback.onSearchCompleted();
                return;
            }
            udpMonitor = monitor;
        }
        monitor.open(3000, new ReadCallback() {
            @Override
            public void onRead(Object data) {
                PrinterInfo printer = parseAnswer((byte[]) data);
                if (printer != null && searching) callback.onSearchNetworkPrinter(printer);
            }
        });
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The monitor binds its socket on a pool thread; the search goes out through it
                    // once it is open, so answers come back to port 3000.
                    Thread.sleep(200);
                    monitor.send("255.255.255.255", 3000, new SearchPacket("").encode());
                    Thread.sleep(UDP_WAIT_MS);
                } catch (Exception e) {
                    PrinterLog.error(TAG, e);
                }
                synchronized (PrinterFinder.this) {
                    monitor.close();
                    if (udpMonitor == monitor) udpMonitor = null;
                }
                callback.onSearchCompleted();
            }
        });
    }

    /** An answer "ip:..;port:..;mac:..;model:..;firmware:..;name:..;"; null for other datagrams. */
    private static PrinterInfo parseAnswer(byte[] data) {
        Map<String, String> fields = Command.getResponseMap(data);
        if (fields == null || fields.get("ip") == null || fields.containsKey("cmd")) return null;
        PrinterInfo printer = new PrinterInfo();
        String ip = fields.get("ip");
        int port = 9100;
        try {
            if (fields.get("port") != null) port = Integer.parseInt(fields.get("port").trim());
        } catch (NumberFormatException ignored) {
        }
        // Printer.connect reads the host from serial and the port from battery.
        printer.setSerial(ip);
        printer.setIpAddress(ip);
        printer.setBattery(port);
        printer.setPort(String.valueOf(port));
        printer.setMac(fields.get("mac"));
        printer.setModel(fields.get("model"));
        printer.setFirmware(fields.get("firmware"));
        String name = fields.get("name");
        printer.setDisplayName(name == null || name.isEmpty() ? ip + ":" + port : name);
        return printer;
    }

    /**
     * Reports the paired devices, then runs discovery; returns false when Bluetooth is missing or
     * off (nothing to wait for).
     */
    @SuppressLint("MissingPermission")
    private boolean searchBluetooth(Context context, final SearchAdapter callback) {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) return false;
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            callback.onSearchBluetoothPrinter(new BluetoothPrinterDevice(device, 0));
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            private boolean started;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, (short) 0);
                    if (device != null) callback.onSearchBluetoothPrinter(new BluetoothPrinterDevice(device, rssi));
                } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(intent.getAction())) {
                    started = true;
                } else if (started && BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                    synchronized (PrinterFinder.this) {
                        if (bluetoothReceiver == this) {
                            context.unregisterReceiver(this);
                            bluetoothReceiver = null;
                        }
                    }
                    callback.onSearchCompleted();
                }
            }
        };
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        synchronized (this) {
            if (!searching) return false;
            bluetoothReceiver = receiver;
            context.registerReceiver(receiver, filter);
        }
        cancelDiscovery();
        if (!adapter.startDiscovery()) {
            synchronized (this) {
                if (bluetoothReceiver == receiver) {
                    context.unregisterReceiver(receiver);
                    bluetoothReceiver = null;
                }
            }
            return false;
        }
        return true;
    }

    @SuppressLint("MissingPermission")
    private static void cancelDiscovery() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            if (adapter != null && adapter.isDiscovering()) adapter.cancelDiscovery();
        } catch (SecurityException e) {
            PrinterLog.error(TAG, e);
        }
    }
}

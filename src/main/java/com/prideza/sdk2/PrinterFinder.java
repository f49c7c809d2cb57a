/*
 * Looks for printers over USB devices, USB accessories, serial ports, Bluetooth and a UDP
 * broadcast, and reports each hit to one shared listener field. searchPrinters(type, listener)
 * stores the listener, runs the branch for that type, then calls onSearchCompleted unless
 * multiTypeSearch is set; the listener-only overload sets that flag and runs each type in turn.
 * USB and serial results are reported synchronously on the caller's thread. Bluetooth starts
 * classic discovery, and its results and end arrive later through the broadcast receiver. UDP runs
 * on a background thread and posts results to the main thread. stopSearchDevice unregisters the
 * receiver, cancels discovery and clears the listener and flags, so later receiver callbacks find
 * no listener.
 */
package com.prideza.sdk2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.serialport.SerialPortFinder;

import com.prideza.sdk2.model.UDPSearchDeviceResp;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PrinterFinder {
    private static final String TAG = "PrinterFinder";

    /**
     * True only between a successful startDiscovery and stopSearchDevice; it gates ACTION_FOUND
     * reporting and the completion message.
     */
    private boolean isSearchingDevice = false;
    /**
     * While true, each single-type search skips its own onSearchCompleted call, so the combined
     * search does not report completion once per type.
     */
    private boolean multiTypeSearch = false;

    /**
     * To set up the printer query
     * feedback listener interface
     */
    public interface SearchPrinterResultListener {
        /**
         * Reply while looking for USB printers.
         *
         * @param usbDevice search for USB printer.
         */
        void onSearchUsbPrinter(UsbDevice usbDevice);

        /**
         * Reply while looking for USB printers.
         *
         * @param usbAccessory search for USB printer.
         */
        void onSearchUsbPrinter(UsbAccessory usbAccessory);

        /**
         * Reply while looking for Serial Port printer.
         *
         * @param devNames device name
         */
        void onSearchSerialPortPrinter(String devNames);

        /**
         * Reply while looking for Bluetooth printer.
         *
         * @param device search for Bluetooth printer.
         * @param rssi   signal strength.
         */
        void onSearchBluetoothPrinter(BluetoothDevice device, int rssi);

        /**
         * Reply while looking for Network printers
         *
         * @param mac     MAC of the printer
         * @param ip      IP of the printer
         * @param gateway gateway of the printer
         * @param netmask netmask of the printer
         * @param port    printer port number
         */
        void onSearchNetworkPrinter(String mac, String ip,String gateway, String netmask, int port);

        /**
         * When the query ends.
         */
        void onSearchCompleted();
    }

    /**
     * Replaced by every searchPrinters call and nulled by stopSearchDevice; receiver and LE scan
     * callbacks read it at delivery time, so anything arriving after a stop is dropped.
     */
    private SearchPrinterResultListener listener;

    /**
     * Checks the USB identifier (VID, PID) against the supported printers.
     */
    public static boolean checkUsbDevicePidVid(UsbDevice dev) {
        // Returns true only for an exact vendor/product pair from the list below; for example vid
        // 0x6868 with pid 0x0700 returns false even though the vendor id appears.
        int pid = dev.getProductId();
        int vid = dev.getVendorId();
        return (vid == 0x8866 && pid == 0x0100)
                || (vid == 0x0471 && pid == 0x0055)
                || (vid == 0x1A86 && pid == 0x7584)
                || (vid == 0x6868 && pid == 0x0100)
                || (vid == 0x6868 && pid == 0x0200)
                || (vid == 0x6868 && pid == 0x0300)
                || (vid == 0x6868 && pid == 0x0400)
                || (vid == 0x6868 && pid == 0x0500)
                || (vid == 0x6868 && pid == 0x0600)
                || (vid == 0x1CBE && pid == 0x0002)
                ;
    }

    /**
     * Message code handled by mHandler; stopSearchDevice removes any pending copies so a stale one
     * cannot end a later search.
     */
    private final int MSG_SEARCH_COMPLETE = 1020;

    /**
     * Built with no Looper argument, so the handler binds to the looper of the thread that
     * constructs this PrinterFinder, and that thread must have one.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == MSG_SEARCH_COMPLETE) {
                // Acts only while a search is flagged active, so a message arriving after a stop
                // does nothing.
                if (isSearchingDevice) {
                    isSearchingDevice = false;
                    stopSearchDevice();
                    if (listener != null) {
                        listener.onSearchCompleted();
                    }
                }
            }
            return true;
        }
    });

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        // Set by DISCOVERY_STARTED; a DISCOVERY_FINISHED seen before this receiver saw a start is
        // ignored rather than ending the search.
        private boolean discoveryStarted = false;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.debug("bluetooth receiver " + action);
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Found devices are forwarded only while a search is flagged active; no name or
                // class filtering is applied.
                if (listener != null && isSearchingDevice) {
                    BluetoothDevice device = intent
                            .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // RSSI falls back to 0 when the broadcast carries no signal strength, and is
                    // widened from short to int for the listener.
                    short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI,
                            (short) 0);

                    listener.onSearchBluetoothPrinter(
                            device, rssi);
                }

            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                if (!discoveryStarted) {
                    return;
                }
                discoveryStarted = false;
                // The listener is told before stopSearchDevice runs, because stopSearchDevice
                // nulls the listener and reversing the order would lose onSearchCompleted.
                if (listener != null) {
                    listener.onSearchCompleted();
                }
                stopSearchDevice();
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                discoveryStarted = true;
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // A missing state extra yields ERROR, which falls to the default case and is
                // ignored.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR);
                Logger.debug("bluetooth state " + state);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        // Bluetooth turned off ends the search: completion is reported first, then
                        // the receiver and discovery are torn down.
                        if (listener != null) {
                            listener.onSearchCompleted();
                        }
                        stopSearchDevice();
                        break;
                    case BluetoothAdapter.STATE_ON:
                        // Reached after startScanBluetooth found the adapter disabled and
                        // registered only for state changes; once the user enables Bluetooth,
                        // scanning restarts here.
                        if (BluetoothAdapter.getDefaultAdapter() != null) {
                            startScanBluetooth();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };


    private ScanCallback scanCallback;

    /**
     * Creates the LE callback once and returns the cached instance, so stopScan receives the same
     * object a scan would have used; stopSearchDevice clears it, and the next call builds a new
     * one.
     */
    private ScanCallback getScanCallback() {
        if (scanCallback == null) {
            scanCallback = new ScanCallback() {

                @Override
                public void onBatchScanResults(List<ScanResult> results) {
                    super.onBatchScanResults(results);
                }

                @Override
                public void onScanFailed(int errorCode) {
                    super.onScanFailed(errorCode);
                }

                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    super.onScanResult(callbackType, result);
                    if (listener != null) {
                        // Each LE scan result is passed on as a Bluetooth printer with its RSSI,
                        // without filtering.
                        listener.onSearchBluetoothPrinter(result.getDevice(), result.getRssi());
                    }
                }
            };
        }
        return scanCallback;
    }

    private void startScanBluetooth() {
        // Uses the static context from PrinterContentProvider, which must be set before any
        // search.
        final Context ctx = PrinterContentProvider.context;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Without a Bluetooth adapter the search ends immediately with onSearchCompleted.
        if (bluetoothAdapter == null) {
            Logger.info(TAG, "This device does not support bluetooth");
            if (listener != null) {
                listener.onSearchCompleted();
            }
            return;
        }
        // When Bluetooth is off, it asks the user to enable it through the system activity, which
        // needs FLAG_ACTIVITY_NEW_TASK because the context is not an Activity. It listens only for
        // state changes and returns without searching; the STATE_ON branch calls back in.
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(
                    BluetoothAdapter.ACTION_REQUEST_ENABLE);
            enableBtIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(enableBtIntent);
            IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
            ctx.registerReceiver(receiver, filter);
            return;
        }

        Logger.info(TAG, "start scan bluetooth.");
        // 调用系统AdapterScan方法,这个方法不会返回扫描结果,结果在BroadcastReceiver
        // 发送结果
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        bluetoothAdapter.startDiscovery();
        // Set after discovery starts, so ACTION_FOUND broadcasts from this scan pass the
        // receiver's guard.
        isSearchingDevice = true;


        // 过滤器 只接收搜索到的设备、搜索开始和搜索完成的广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        ctx.registerReceiver(receiver, filter);
    }

    /**
     * For BLUETOOTH and UDP, the final onSearchCompleted runs right after the scan is started,
     * before the asynchronous results; Bluetooth may report completion again from the receiver.
     */
    public void searchPrinters(ConnectType type, SearchPrinterResultListener listener) {
        // The field and the parameter hold the same listener here. The UDP runnable captures the
        // parameter, so its results still reach that listener after stopSearchDevice clears the
        // field.
        this.listener = listener;
        Context ctx = PrinterContentProvider.context;
        switch (type) {
            case USB_DEVICE: {
                UsbManager usbManager = (UsbManager) ctx.getSystemService(Context.USB_SERVICE);
                HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
                Iterator<UsbDevice> iterator = deviceList.values().iterator();
                // Only attached devices that pass checkUsbDevicePidVid are reported; an empty
                // device map reports nothing.
                if (deviceList.size() > 0) {
                    while (iterator.hasNext()) {
                        UsbDevice usbd = iterator.next();
                        if (listener == null) {
                            continue;
                        }
                        if (checkUsbDevicePidVid(usbd)) {
                            listener.onSearchUsbPrinter(usbd);
                        }
                    }
                }
            }
            break;
            case USB_ACCESSORY: {
                UsbManager usbManager = (UsbManager) ctx.getSystemService(Context.USB_SERVICE);
                // Accessories are not filtered by id. getAccessoryList can return null when none
                // are attached, hence the check.
                UsbAccessory[] devicelist = usbManager.getAccessoryList();
                if (devicelist != null && devicelist.length > 0) {
                    for (UsbAccessory usbAccessory : devicelist) {
                        if (listener != null) {
                            listener.onSearchUsbPrinter(usbAccessory);
                        }
                    }
                }
            }
            break;
            case BLUETOOTH: {
                startScanBluetooth();
            }
            break;
            case UDP: {
                // Without a listener no UDP traffic is sent at all.
                if (listener == null) {
                    break;
                }
                // 发送udp数据 scan 局域网内 printer
                ThreadUtils.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        UdpClient udpClient = new UdpClient();
                        try {
                            // Broadcasts the search command to port 3000 on the limited broadcast
                            // address, then opens a receiver on the same port. The thread waits
                            // one second for replies before closing the client.
                            int PORT = 3000;
                            udpClient.send("255.255.255.255", PORT, new UdpSearchCommand().getCommand());

                            udpClient.open(PORT, new PrinterResponse<byte[]>() {

                                @Override
                                public void onPrinterResponse(byte[] response) {
                                    final UDPSearchDeviceResp resp = UdpSearchCommand.parseDevice(response);

                                    // Replies that parseDevice cannot turn into a device are
                                    // dropped.
                                    if (resp == null) {
                                        return;
                                    }
                                    // Network results are delivered on the main thread, not on the
                                    // UDP background thread.
                                    ThreadUtils.runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onSearchNetworkPrinter(resp.getMac(), resp.getIp(), resp.getGateway(), resp.getNetmask(), resp.getPrinterPort());
                                        }
                                    });
                                }
                            });
                            TimeUnit.SECONDS.sleep(1);
                            udpClient.close();
                        } catch (Exception e) {
                            Logger.debug(TAG, e);
                            Logger.debug(TAG, "Exception on search printer by udp.");
                        }
                    }
                });
            }
            break;
            case SERIAL_PORT: {
                // Any exception while enumerating serial ports is swallowed, so the search reports
                // no serial printers.
                try {
                    SerialPortFinder serialPortFinder = new SerialPortFinder();
                    String[] devicePaths = serialPortFinder.getAllDevicesPath();
                    for (String path : devicePaths) {
                        if (listener != null) {
                            listener.onSearchSerialPortPrinter(path);
                        }
                    }
                } catch (Exception e) {
                }

            }
            break;
            default:
                break;
        }

        // Single-type searches report completion here; the combined search suppresses it through
        // multiTypeSearch.
        if (!multiTypeSearch) {
            if (listener != null) listener.onSearchCompleted();
        }
    }

    /**
     * Runs every type in the order shown with completion suppressed. TCP has no case and reaches
     * default, so it finds nothing. No onSearchCompleted is sent from here; only the Bluetooth
     * path can send one later.
     */
    public void searchPrinters(PrinterFinder.SearchPrinterResultListener listener) {
        multiTypeSearch = true;
        searchPrinters(ConnectType.USB_ACCESSORY, listener);
        searchPrinters(ConnectType.USB_DEVICE, listener);
        searchPrinters(ConnectType.SERIAL_PORT, listener);
        searchPrinters(ConnectType.BLUETOOTH, listener);
        searchPrinters(ConnectType.TCP, listener);
        searchPrinters(ConnectType.UDP, listener);
        multiTypeSearch = false;
    }

    /**
     * Stop searching for devices.
     */
    public void stopSearchDevice() {
        Logger.info(TAG, "stop scan bluetooth.");
        // unregisterReceiver throws when the receiver is not registered, as after a USB-only
        // search, so the exception is ignored.
        try {
            PrinterContentProvider.context.unregisterReceiver(receiver);
        } catch (Exception ignored) {
        }

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            // On Lollipop and later this also stops any LE scan that used the cached callback; on
            // every level it cancels the classic discovery that startScanBluetooth began.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                BluetoothLeScanner bluetoothScanner = bluetoothAdapter.getBluetoothLeScanner();
                if (bluetoothScanner != null) {
                    bluetoothScanner.stopScan(getScanCallback());
                }
            }
            if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }
        }
        // Clearing the listener and callback last makes any late broadcast or handler message a
        // no-op until the next searchPrinters call.
        isSearchingDevice = false;
        listener = null;
        scanCallback = null;
        mHandler.removeMessages(MSG_SEARCH_COMPLETE);
    }
}

/*
 * Connects to a USB host-mode printer device and moves data with bulk transfers instead of
 * streams. onOpen checks the device, registers a receiver for permission and detach broadcasts and
 * finds the device in UsbManager's list. It then either requests permission and returns, or calls
 * claimDevice to open the device, claim a printer-class interface and pick its bulk endpoints. The
 * link counts as made only when both endpoints were found. read and writeDirectRange call
 * bulkTransfer on those endpoints, and a failed write or a detach of this device leads to
 * disconnect.
 */
package app.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;

import printer.ConnectType;
import printer.ConnectionStateListener;
import printer.PrinterFinder;
import printer.core.BasePrinterConnection;
import util.PrinterLog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public class UsbDeviceDriver extends BasePrinterConnection {


    private UsbDevice device;
    private UsbDeviceConnection connection;
    private UsbInterface usbInterface;
    private UsbEndpoint inEndpoint;
    private UsbEndpoint outEndpoint;


    /**
     * Handles the permission reply to onOpen's request and device detachment; a granted reply
     * stores the device and runs onOpen again.
     */
    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            PrinterLog.verbose(getClass().getName(), action);

            if ("com.android.example.USB_PERMISSION".equals(action)) {
                synchronized (this) {
                    UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (intent.getBooleanExtra(
                            UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        PrinterLog.info(getClass().getName(), "Allow USB Permission");
                        device = usbDevice;

                        try {
                            onOpen();
                        } catch (Exception e) {
                            PrinterLog.error("UsbDeviceConnection", e);
                            onConnectFail();
                        }
                    } else {
                        PrinterLog.verbose("UsbDeviceConnection", "permission denied for accessory ");
                        onConnectFail();
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                // Only a detach of the stored device while connected triggers disconnect.
                if (usbDevice != null && usbDevice.equals(device)) {
                    if (connected) {
                        PrinterLog.verbose("UsbDeviceConnection", "USB Device Detached");
                        disconnect();
                    }
                }
            }
        }
    };

    public UsbDeviceDriver(Context context, UsbDevice device, ConnectionStateListener stateListener) {
        super(context, stateListener);
        this.device = device;
        this.callback = ConnectType.USB_DEVICE;
    }

    /**
     * Fills usbInterface, connection, inEndpoint and outEndpoint. Each early return leaves at
     * least one endpoint null, which onOpen reads as failure.
     */
    private void claimDevice(UsbManager usbManager, UsbDevice device) {
        int interfaceCount = device.getConfigurationCount();
        String log;
        UsbConfiguration intf;
        // The break leaves only the inner loop, so a printer interface in a later configuration
        // replaces one found in an earlier configuration.
        for (int i = 0; i < interfaceCount; i++) {
            intf = device.getConfiguration(i);
            int count = intf.getInterfaceCount();
            for (int j = 0; j < count; j++) {
                UsbInterface usbInterface = intf.getInterface(j);
                if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {//支持打印类型的usb才支持
                    this.usbInterface = usbInterface;
                    break;
                } else {
                    log = usbInterface.toString();
                    PrinterLog.verbose("UsbDeviceConnection", log);
                }
            }
        }


        if (this.usbInterface == null) {
            String errorMsg = "usb interface class(printer) not found";
            PrinterLog.error("UsbDeviceConnection", errorMsg);
            return;
        }

        connection = usbManager.openDevice(device);
        if (connection == null) {
            String errorMsg = "failed to open usb device";
            PrinterLog.error("UsbDeviceConnection", errorMsg);
            return;
        }

        // The true argument forces the claim even if another driver holds the interface.
        if (!connection.claimInterface(usbInterface, true)) {
            String errorMsg = "failed to claim usb interface";
            PrinterLog.error("UsbDeviceConnection", errorMsg);
            return;
        }

        // Only bulk endpoints are kept; if there are several in one direction, the last one seen
        // wins.
        for (int i = 0; i < this.usbInterface.getEndpointCount(); i++) {
            UsbEndpoint ep = this.usbInterface.getEndpoint(i);
            if (ep != null && ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                    outEndpoint = ep;
                } else {
                    inEndpoint = ep;
                }
            }
        }


    }

    @Override
    public void onOpen() {
        String errorMsg;
        if (device == null) {
            errorMsg = "usb device is null";
        } else if (!PrinterFinder.isValidUsbDevice(device)) {
            errorMsg = "invalid usb device productId or vendorId";
        } else {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.android.example.USB_PERMISSION");
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(usbReceiver, filter, 0x4);
            } else {
                context.registerReceiver(usbReceiver, filter);
            }


            UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            if (usbManager == null) {
                errorMsg = "该设备没有UsbManager功能";
            } else {
                boolean hasSetting = false;
                HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
                Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
                if (deviceList.size() > 0) {
                    UsbDevice _device;
                    // The stored device counts only if it equals one currently attached, and the
                    // list's instance replaces it for the calls that follow.
                    while (deviceIterator.hasNext()) {
                        _device = deviceIterator.next();
                        if (_device.equals(device)) {
                            hasSetting = true;
                            device = _device;
                            break;
                        }
                    }
                }
                if (hasSetting) {
                    if (usbManager.hasPermission(device)) {
                        // Clearing the fields first means endpoints from an earlier attempt can't
                        // make a failed claim look like a success.
                        inEndpoint = null;
                        outEndpoint = null;
                        usbInterface = null;

                        try {
                            claimDevice(usbManager, device);
                        } catch (Exception e) {
                            PrinterLog.error("UsbDeviceConnection", e);
                        }


                        if (inEndpoint == null || outEndpoint == null) {
                            onConnectFail();
                        } else {
                            onConnected();
                        }
                    } else {
                        int flags = 0;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // FLAG_MUTABLE is set from Android S so the system can add the device
                            // and permission extras that the receiver reads.
                            flags = PendingIntent.FLAG_MUTABLE;
                        }
                        PendingIntent mPermissionIntent = PendingIntent.getBroadcast(context, 0, new Intent("com.android.example.USB_PERMISSION").setPackage(context.getPackageName()), flags);
                        usbManager.requestPermission(device, mPermissionIntent);
                    }
                    // Both branches return here: a granted device has already reported success or
                    // failure, and a permission request waits for the receiver.
                    return;
                } else {
                    errorMsg = "usb device not found";
                }
            }
        }
        PrinterLog.error("UsbDeviceConnection", errorMsg);
        onConnectFail();
    }

    @Override
    public void disconnect() {
        // The interface is released and the connection closed only when both were set up; the
        // fields are cleared either way so read and write stop at once.
        if (usbInterface != null && connection != null) {
            connection.releaseInterface(usbInterface);
            connection.close();
        }

        connection = null;
        usbInterface = null;
        outEndpoint = null;
        inEndpoint = null;
        try {
            context.unregisterReceiver(usbReceiver);
        } catch (IllegalArgumentException ie) {
            PrinterLog.error("UsbDeviceConnection", ie);
        }
        super.disconnect();
    }

    @Override
    public int read(byte[] bytes) {
        int readCnt;
        if (isConnected() && connection != null && inEndpoint != null) {
            readCnt = connection.bulkTransfer(this.inEndpoint, bytes, bytes.length, 200);
            return readCnt;
        } else {
            return -1;
        }
    }

    @Override
    public void writeDirect(byte[] msg) {
        writeDirectRange(msg, 0, msg.length);
    }

    @Override
    public void writeDirectRange(byte[] src, int offset, int length) {
        // The length is clipped to the end of the array: with 100 bytes, offset 90 and length 20,
        // writeLength is 10.
        if (offset >= src.length) return;
        PrinterLog.verbose("UsbDeviceConnection", "write " + length + " bytes");
        int writeLength = offset + length > src.length ? src.length - offset : length;
        // Before Android P the range is copied out and sent in 16384-byte chunks. For 40000 bytes
        // the chunks are 16384, 16384 and 7232; the first chunk sends from the array itself with
        // bulkLength limiting it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            byte[] patch = src;
            if (offset != 0 || writeLength != src.length) {
                patch = Arrays.copyOfRange(src, offset, offset + writeLength);
            }
            int max = 1024 * 16;
            for (int i = 0; i < patch.length; i += max) {
                int bulkLength = Math.min(max, patch.length - i);
                byte[] bulk = patch;
                if (i != 0) {
                    bulk = Arrays.copyOfRange(patch, i, i + bulkLength);
                }
                // A chunk is skipped silently if the link has dropped, but a negative transfer
                // result disconnects and stops the loop.
                if (isConnected() && connection != null && outEndpoint != null) {
                    int writeSize = connection.bulkTransfer(outEndpoint, bulk, bulkLength, 0);
                    if (writeSize < 0) {
                        disconnect();
                        return;
                    }
                }
            }
        } else {
            if (!isConnected()) return;
            if (connection == null) return;
            if (outEndpoint == null) return;
            // From Android P the whole range goes in one call using the offset overload, with
            // timeout 0; a negative result disconnects.
            int writeSize = connection.bulkTransfer(outEndpoint, src, offset, writeLength, 0);
            if (writeSize < 0) {
                disconnect();
            }
        }
    }
}

/*
 * Connects to an Android USB accessory as a printer link and uses the input and output streams of
 * BasePrinterConnection for it. onOpen registers a broadcast receiver and looks the accessory up
 * in UsbManager's current list. It then either requests permission and returns, or opens a file
 * descriptor, wraps it in both streams, sends a serial setup frame and reports the connection.
 * When a granted permission broadcast arrives, the receiver stores the accessory and calls onOpen
 * again. A detach broadcast for the same accessory while connected leads to disconnect, which
 * closes the descriptor and unregisters the receiver.
 */
package app.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import printer.ConnectType;
import printer.ConnectionStateListener;
import printer.core.BasePrinterConnection;
import util.PrinterLog;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class UsbAccessoryDriver extends BasePrinterConnection {

    public static final String TAG = "g1.f";
    private UsbAccessory accessory;
    private ParcelFileDescriptor parcelFileDescriptor;

    /**
     * Handles the two actions onOpen registers for: the permission reply to the request made in
     * onOpen, and accessory detachment.
     */
    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.android.example.USB_PERMISSION".equals(action)) {
                synchronized (this) {
                    // The accessory from the broadcast replaces the stored one before onOpen runs,
                    // so the retry opens the instance the system granted permission for.
                    UsbAccessory accessory = intent.getParcelableExtra(UsbManager.EXTRA_ACCESSORY);
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        PrinterLog.info(TAG, "Allow USB Permission" + accessory);
                        UsbAccessoryDriver.this.accessory = accessory;
                        try {
                            // Re-entering onOpen now finds permission granted and takes the open
                            // path; any exception it throws is turned into a connect failure here.
                            onOpen();
                        } catch (Exception e) {
                            PrinterLog.error(TAG, e);
                            onConnectFail();
                        }
                    } else {
                        PrinterLog.info(TAG, "permission denied for accessory " + accessory);
                        onConnectFail();
                    }
                }
            } else if (UsbManager.ACTION_USB_ACCESSORY_DETACHED.equals(action)) {
                UsbAccessory accessory = intent.getParcelableExtra(UsbManager.EXTRA_ACCESSORY);
                // Only a detach of the accessory this driver holds, while connected, closes the
                // link; other accessories and already closed links are ignored.
                if (accessory != null && accessory.equals(UsbAccessoryDriver.this.accessory)) {
                    if (connected) {
                        PrinterLog.info(this.getClass().getName(), "USB Device Detached");
                        disconnect();
                    }
                }
            }
        }
    };

    public UsbAccessoryDriver(Context context, UsbAccessory accessory, ConnectionStateListener stateListener) {
        super(context, stateListener);
        this.callback = ConnectType.USB_ACCESSORY;
        this.accessory = accessory;
    }

    private boolean isAccessoryReady(UsbManager usbManager, UsbAccessory usbAccessory) {
        return true;
    }

    @Override
    public void onOpen() {
        String errorMsg = "";
        // With a null accessory nothing is registered and the failure is reported at once.
        if (accessory != null) {
            IntentFilter filter = new IntentFilter("com.android.example.USB_PERMISSION");
            filter.addAction(UsbManager.ACTION_USB_ACCESSORY_DETACHED);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(usbReceiver, filter, 0x4);
            } else {
                context.registerReceiver(usbReceiver, filter);
            }
            UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            if (isAccessoryReady(usbManager, accessory)) {
                boolean hasSetting = false;
                // The stored accessory counts only if it equals one in the current list; the
                // matching list entry then replaces it, so later calls use the system's own
                // instance.
                UsbAccessory[] accessoryList = usbManager.getAccessoryList();
                // getAccessoryList() returns null when no accessory is attached
                if (accessoryList != null) {
                    for (UsbAccessory usbAccessory : accessoryList) {
                        if (usbAccessory.equals(accessory)) {
                            accessory = usbAccessory;
                            hasSetting = true;
                            break;
                        }
                    }
                }
                if (hasSetting) {
                    // Without permission the request goes out and onOpen returns with no failure
                    // reported; the receiver finishes the connection or the failure when the reply
                    // arrives.
                    if (!usbManager.hasPermission(accessory)) {
                        int flags = 0;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // FLAG_MUTABLE is set from Android S so the system can add the
                            // accessory and permission extras that the receiver reads.
                            flags = PendingIntent.FLAG_MUTABLE;
                        }
                        PendingIntent mPermissionIntent = PendingIntent.getBroadcast(context, 0,
                                new Intent("com.android.example.USB_PERMISSION").setPackage(context.getPackageName()), flags);
                        usbManager.requestPermission(accessory, mPermissionIntent);
                        return;
                    } else {
                        try {
                            // An exception from openAccessory is only logged; parcelFileDescriptor
                            // then stays null and the branch below reports the failure.
                            parcelFileDescriptor = usbManager.openAccessory(accessory);
                        } catch (Exception c) {
                            PrinterLog.error(TAG, c);
                        }
                        if (parcelFileDescriptor != null) {
                            FileDescriptor fd = parcelFileDescriptor.getFileDescriptor();
                            // Both streams share one descriptor, so closing parcelFileDescriptor
                            // in disconnect ends reading and writing together.
                            inputStream = new FileInputStream(fd);
                            outputStream = new FileOutputStream(fd);
                            if (inputStream != null) {
                                // The setup frame is written before onConnected is called, using
                                // 115200 baud, 8 data bits, 1 stop bit, parity 0 and flow control
                                // 0.
                                configureSerial(115200, (byte) 8, (byte) 1, (byte) 0, (byte) 0);
                                onConnected();
                            } else {
                                errorMsg = "inputstream or ouputstream is null";
                                PrinterLog.error(this.getClass().getName(), errorMsg);
                                disconnect();
                            }
                        } else {
                            errorMsg = "ParcelFileDescriptor is null";
                            PrinterLog.error(this.getClass().getName(), errorMsg);
                            onConnectFail();
                        }
                        return;
                    }
                } else {
                    errorMsg = "usb accessory not found";
                    PrinterLog.error(TAG, errorMsg);
                }
            } else {
                errorMsg = "Usb accessory not matches or not attach";
                PrinterLog.error(this.getClass().getName(), errorMsg);
            }
            // Reached when the accessory is missing from the list or isAccessoryReady returns
            // false.
            onConnectFail();
        } else {
            errorMsg = "usbAccessory is null";
            PrinterLog.error(TAG, errorMsg);
            onConnectFail();
        }
    }

    @Override
    public void disconnect() {
        try {
            // Setting the field to null after closing keeps a repeated disconnect from closing the
            // descriptor twice.
            if (parcelFileDescriptor != null) {
                parcelFileDescriptor.close();
            }
            parcelFileDescriptor = null;
            context.unregisterReceiver(usbReceiver);
        } catch (IllegalArgumentException | IOException e) {
            PrinterLog.error(TAG, e);
        }
        super.disconnect();
    }

    /**
     * Builds a five-byte frame of the character '0', a baud index, one packed bit field of line
     * settings and two zero bytes, and sends it with writeDirect, logging any IOException.
     */
    public void configureSerial(int baudRate, byte dataBits, byte stopBits, byte parity, byte flowControl) {
        byte[] msg = new byte[1 + 4];
        msg[0] = '0';

        // A baud rate not in the table keeps the default index 5, the same as 9600.
        int index = 5;
        switch (baudRate) {
            case 300:
                index = 0;
                break;
            case 600:
                index = 1;
                break;
            case 1200:
                index = 2;
                break;
            case 2400:
                index = 3;
                break;
            case 4800:
                index = 4;
                break;
            case 9600:
                index = 5;
                break;
            case 19200:
                index = 6;
                break;
            case 38400:
                index = 7;
                break;
            case 57600:
                index = 8;
                break;
            case 115200:
                index = 9;
                break;
            case 230400:
                index = 10;
                break;
            case 460800:
                index = 11;
                break;
            case 921600:
                index = 12;
                break;
        }

        msg[1] = (byte) index;
        // Data bits 5, 6 and 7 become codes 0, 1 and 2 in the low two bits; any other value,
        // including 8, becomes 3.
        switch (dataBits) {
            case 5:
                dataBits = 0;
                break;
            case 6:
                dataBits = (byte) 1;
                break;
            case 7:
                dataBits = (byte) 2;
                break;
            default:
                dataBits = (byte) 3;
                break;
        }
        // Stop bits 1 clears bit 2 and 2 sets it, since -5 is every bit but 4; other values leave
        // it unchanged.
        switch (stopBits) {
            case 1:
                dataBits &= -5;
                break;
            case 2:
                stopBits = (byte) (dataBits | 4);
                dataBits = stopBits;
                break;
        }
        // Parity uses bits 3 to 5: -57 clears all three, and modes 1 to 4 OR in 8, 24, 40 and 56.
        // For example, 3 with parity 2 gives 27.
        if (parity == 0) {
            parity = (byte) (dataBits & -57);
        } else if (parity == 1) {
            parity = (byte) (dataBits | 8);
        } else if (parity == 2) {
            parity = (byte) (dataBits | 24);
        } else if (parity == 3) {
            parity = (byte) (dataBits | 40);
        } else if (parity == 4) {
            parity = (byte) (dataBits | 56);
        } else {
            parity = (byte) (dataBits &= -57);
        }
        // Flow control 1 sets bit 6 and any other value clears it. The default call (115200, 8, 1,
        // 0, 0) traces to field 3, so the frame is '0', 9, 3, 0, 0.
        switch (flowControl) {
            default:
                flowControl = (byte) (parity & -65);
                break;
            case 1:
                flowControl = (byte) (parity | 64);
                break;
        }

        msg[2] = flowControl;
        msg[3] = 0;
        msg[4] = 0;

        try {
            writeDirect(msg);
        } catch (IOException e) {
            PrinterLog.error(TAG, e);
        }

    }
}

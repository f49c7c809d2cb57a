package com.prideza.sdk2;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import app.usb.UsbDeviceDriver;

/** USB 有驱动连接 */
class UsbConnection extends Connection {

    UsbConnection(Context context, UsbDevice usbDevice, ConnectionListenerInternal listener) {
        super(ConnectType.USB_DEVICE, listener);
        transport = new UsbDeviceDriver(context, usbDevice, stateListener);
    }
}

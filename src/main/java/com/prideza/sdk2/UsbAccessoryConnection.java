package com.prideza.sdk2;

import android.content.Context;
import android.hardware.usb.UsbAccessory;

import app.usb.UsbAccessoryDriver;

/** USB 无驱动连接（Accessory） */
class UsbAccessoryConnection extends Connection {

    UsbAccessoryConnection(Context context, UsbAccessory usbAccessory, ConnectionListenerInternal listener) {
        super(ConnectType.USB_ACCESSORY, listener);
        transport = new UsbAccessoryDriver(context, usbAccessory, stateListener);
    }
}

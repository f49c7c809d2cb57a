package com.prideza.sdk2;

import android.content.Context;

import app.usb.SerialTransport;

/** 串口连接 */
class SerialConnection extends Connection {

    SerialConnection(Context context, String path, int baudrate, ConnectionListenerInternal listener) {
        super(ConnectType.SERIAL_PORT, listener);
        transport = new SerialTransport(context, path, baudrate, stateListener);
    }
}

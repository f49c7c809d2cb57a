package com.prideza.sdk2;

import android.content.Context;

import app.usb.BluetoothTransport;

/** 蓝牙连接（SPP） */
class BluetoothConnection extends Connection {

    BluetoothConnection(Context context, String address, ConnectionListenerInternal listener) {
        super(ConnectType.BLUETOOTH, listener);
        transport = new BluetoothTransport(context, address, stateListener);
    }
}

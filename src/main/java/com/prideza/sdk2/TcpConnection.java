package com.prideza.sdk2;

import android.content.Context;

import app.usb.NetworkTransport;

/** 网口连接 */
class TcpConnection extends Connection {

    TcpConnection(Context context, String ip, int port, ConnectionListenerInternal listener) {
        super(ConnectType.TCP, listener);
        transport = new NetworkTransport(context, ip, port, stateListener);
    }
}

package com.prideza.sdk2;

/** 内部使用的连接状态监听器，由连接通知所属的 Printer */
interface ConnectionListenerInternal {

    void onPrinterConnected();

    void onPrinterConnectFail();

    void onPrinterDisconnect();
}

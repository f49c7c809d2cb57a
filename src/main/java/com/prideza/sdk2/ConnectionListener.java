package com.prideza.sdk2;

/** 连接状态监听器，参数为打印机句柄 */
public interface ConnectionListener {

    /** 连接成功 */
    void onPrinterConnected(String printerId);

    /** 连接失败 */
    void onPrinterConnectFail(String printerId);

    /** 连接断开 */
    void onPrinterDisconnect(String printerId);
}

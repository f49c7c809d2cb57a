package com.prideza.sdk2;

import printer.ReadCallback;
import printer.core.UdpMonitor;

/** UDP 客户端：发送广播命令，并在端口上接收打印机的回包 */
public class UdpClient extends UdpMonitor {

    /** 在 port 上接收数据，每个数据包交给 listener */
    public void open(int port, final PrinterResponse<byte[]> listener) {
        open(port, new ReadCallback() {
            @Override
            public void onRead(Object data) {
                listener.onPrinterResponse((byte[]) data);
            }
        });
    }
}

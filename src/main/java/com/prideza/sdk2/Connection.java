package com.prideza.sdk2;

import com.prideza.sdk2.command.Command;

import printer.ConnectionStateListener;
import printer.ReadCallback;
import printer.core.BasePrinterConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 连接控制器：一条到打印机的链路。数据收发由 printer.core 的传输通道完成，
 * 这里把通道的事件转给 Printer，并把打印机的回包交给等待回包的命令。
 */
abstract class Connection {
    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();

    private final ConnectType type;
    private final ConnectionListenerInternal listener;
    /** 等待回包的命令，按发送顺序；值为已收到的数据 */
    private final Map<Command, ByteArrayOutputStream> waiting = new LinkedHashMap<>();
    /** 传输通道，由子类创建 */
    protected BasePrinterConnection transport;

    protected final ConnectionStateListener stateListener = new ConnectionStateListener() {
        @Override
        public void onConnected() {
            transport.setReceiveListener(new ReadCallback() {
                @Override
                public void onRead(Object data) {
                    onReceived((byte[]) data);
                }
            });
            listener.onPrinterConnected();
        }

        @Override
        public void onDisconnected() {
            listener.onPrinterDisconnect();
        }

        @Override
        public void onConnectFailed() {
            listener.onPrinterConnectFail();
        }
    };

    Connection(ConnectType type, ConnectionListenerInternal listener) {
        this.type = type;
        this.listener = listener;
    }

    /** 建立连接，结果通过 ConnectionListenerInternal 通知 */
    public void connect() {
        transport.onOpen();
    }

    public void disconnect() {
        transport.disconnect();
    }

    public boolean isConnected() {
        return transport.isConnected();
    }

    public ConnectType getType() {
        return type;
    }

    /** 直接写出数据 */
    public void write(byte[] data) throws IOException {
        transport.writeDirect(data);
    }

    /** 放入发送队列，队列已满或未连接时返回 false */
    public boolean tryWrite(byte[] data) {
        return transport.writeAsync(data);
    }

    /**
     * 发送命令，打印机的回包交给 listener：命令等待第一个回包，或设置了 readUntilTimeout 时收集到超时为止；
     * 超时仍无回包则回调 null。
     */
    public void send(final Command command, PrinterResponse<byte[]> listener) {
        command.setResponseListener(listener);
        if (listener != null) {
            synchronized (waiting) {
                waiting.put(command, new ByteArrayOutputStream());
            }
            timer.schedule(new Runnable() {
                @Override
                public void run() {
                    ByteArrayOutputStream received;
                    synchronized (waiting) {
                        received = waiting.remove(command);
                    }
                    if (received != null) {
                        command.getResponseListener().onPrinterResponse(received.size() > 0 ? received.toByteArray() : null);
                    }
                }
            }, command.getResponseTimeout(), TimeUnit.MILLISECONDS);
        }
        command.setWriteTimeStamp(System.currentTimeMillis());
        if (!transport.writeAsync(command.getCommand()) && listener != null) {
            synchronized (waiting) {
                waiting.remove(command);
            }
            listener.onPrinterResponse(null);
        }
    }

    /** 回包交给最早发送的等待中命令 */
    private void onReceived(byte[] data) {
        Command command;
        synchronized (waiting) {
            Iterator<Map.Entry<Command, ByteArrayOutputStream>> it = waiting.entrySet().iterator();
            if (!it.hasNext()) return;
            Map.Entry<Command, ByteArrayOutputStream> head = it.next();
            command = head.getKey();
            if (command.isReadUntilTimeout()) {
                head.getValue().write(data, 0, data.length);
                return;
            }
            it.remove();
        }
        command.getResponseListener().onPrinterResponse(data);
    }
}

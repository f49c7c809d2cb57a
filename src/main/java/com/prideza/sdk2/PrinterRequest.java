package com.prideza.sdk2;

import com.prideza.sdk2.command.Command;

/** 一次带回包的打印请求：原样发送的数据、回包超时，以及是否一直收集回包直到超时 */
class PrinterRequest extends Command {
    private final byte[] data;

    PrinterRequest(byte[] data, int timeOut, boolean readUntilTimeout) {
        this.data = data;
        setResponseTimeout(timeOut);
        setReadUntilTimeout(readUntilTimeout);
    }

    @Override
    public byte[] getCommand() {
        return data;
    }
}

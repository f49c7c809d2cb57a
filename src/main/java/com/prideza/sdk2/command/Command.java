/*
 * Base for printer commands: subclasses supply the bytes through getCommand, and each instance
 * carries the response settings its sender uses (listener, timeout, read-until-timeout flag, write
 * timestamp). It also has static and instance helpers to parse semicolon-separated key:value
 * replies and to turn byte lists into arrays.
 */
package com.prideza.sdk2.command;

import com.prideza.sdk2.PrinterResponse;

import util.ByteUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Command {


    /**
     * 回包监听
     */
    private PrinterResponse<byte[]> responseListener;
    /**
     * 判定回包超时的时间
     * 单位 毫秒(ms)
     */
    private int responseTimeout = 500;
    /**
     * 命令发送后一直等待打印机回包，直到超时
     */
    private boolean readUntilTimeout = false;


    /**
     * 该命令写入socket的时间戳
     */
    private long writeTimeStamp = 0L;


    /**
     * To get printer set command as bytes array.
     *
     * @return command bytes.
     */
    public abstract byte[] getCommand();

    @Override
    public String toString() {
        // Calls getCommand on every invocation and renders the bytes as hex.
        return ByteUtils.toHex(getCommand());
    }


    /**
     * Returns null for null or empty input, otherwise a map of the pairs found. For example,
     * "a:1;b:2;;c" gives {a=1, b=2}, "k:v:w" keeps only k=v, and a repeated key keeps its last
     * value. Bytes are decoded with the platform default charset.
     */
    public static Map<String, String> getResponseMap(byte[] response) {
        if (response == null || response.length < 1) {
            return null;
        }

        String text = new String(response);
        Map<String, String> resultMap = new HashMap<String, String>();
        String[] texts = text.split(";");
        for (String n : texts) {
            if (n != null && !n.isEmpty()) {
                String[] m = n.split(":");
                if (m.length >= 2) {
                    resultMap.put(m[0], m[1]);
                }
            }
        }
        return resultMap;
    }


    public byte[] toBytes(List<Byte> list) {
        // A null or empty list gives a zero-length array, never null.
        if (list == null || list.size() < 1) {
            return new byte[0];
        }
        byte[] bytes = new byte[list.size()];
        for (int i = 0; i < list.size(); i++) {
            bytes[i] = list.get(i);
        }
        return bytes;
    }

    public void setResponseListener(PrinterResponse<byte[]> listener) {
        this.responseListener = listener;
    }

    public PrinterResponse<byte[]> getResponseListener() {
        return this.responseListener;
    }

    public void setResponseTimeout(int responseTimeout) {
        // Zero or negative values are ignored, so setResponseTimeout(0) leaves the previous value,
        // 500 ms by default.
        if (responseTimeout > 0) {
            this.responseTimeout = responseTimeout;
        }
    }

    public int getResponseTimeout() {
        return responseTimeout;
    }

    public void setReadUntilTimeout(boolean readUntilTimeout) {
        this.readUntilTimeout = readUntilTimeout;
    }

    public boolean isReadUntilTimeout() {
        return readUntilTimeout;
    }

    public void setWriteTimeStamp(long writeTimeStamp) {
        this.writeTimeStamp = writeTimeStamp;
    }

    public long getWriteTimeStamp() {
        return writeTimeStamp;
    }
}

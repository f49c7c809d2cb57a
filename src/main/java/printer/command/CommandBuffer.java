/*
 * Collects printer command bytes in a BinaryWriter created with capacity 1024; subclasses append
 * to it through the synchronized writeByte and writeBytes methods. toBytes, getBytes and toString
 * read the bytes back out, toString as hex text. The class also exposes getters for a status
 * callback, a timeout that starts at 500, a ready flag, and a timestamp that callers may set.
 */
package printer.command;

import printer.ReadCallback;
import printer.core.BinaryWriter;
import util.ByteUtils;

public abstract class CommandBuffer {
    private ReadCallback status;
    private final BinaryWriter buffer = new BinaryWriter(1024);
    private int timeout = 500;
    private boolean ready = false;
    private long timestamp = 0L;

    public synchronized void writeByte(byte value) {
        buffer.writeByte(value);
    }

    /**
     * Null and empty arrays are ignored, so callers can pass an encoder result without checking it
     * first.
     */
    public synchronized void writeBytes(byte[] values) {
        if (values != null && values.length > 0) {
            buffer.writeBytes(values);
        }
    }

    public byte[] toBytes() {
        return buffer.toByteArray();
    }

    public byte[] getBytes() {
        return toBytes();
    }

    public ReadCallback getStatus() {
        return status;
    }

    public int getTimeout() {
        return timeout;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isReady() {
        return ready;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return ByteUtils.toHex(toBytes());
    }
}

/*
 * Growable byte buffer that appends single bytes or arrays and returns what was written; the write
 * methods return this so calls chain.
 */
package printer.core;

import java.nio.charset.Charset;
import java.util.Arrays;

public class BinaryWriter {

    private static final Charset utf8Charset = Charset.forName("UTF-8");
    private int position = 0;
    private byte[] buffer;
    private BinaryWriter.ByteOrder byteOrder;

    public BinaryWriter(int size) {
        this.byteOrder = BinaryWriter.ByteOrder.BIG_ENDIAN;
        // A size of zero or less falls back to 1024 bytes.
        this.buffer = new byte[size <= 0 ? 1024 : size];
    }

    private void ensureCapacity(int len) {
        // Grows to the needed length plus 1024 spare bytes, keeping the written part. Example:
        // length 1024, position 1020, writing 10 bytes gives a new buffer of 10 + 1020 + 1024 =
        // 2054.
        if (len > this.buffer.length - this.position) {
            int expectLen = len + this.position + 1024;
            byte[] grown = new byte[expectLen];
            System.arraycopy(this.buffer, 0, grown, 0, this.position);
            this.buffer = grown;
        }

    }

    /**
     * Returns only the written bytes, as a new array sized to position.
     */
    public byte[] toByteArray() {
        return Arrays.copyOf(this.buffer, this.position);
    }

    public BinaryWriter writeByte(byte val) {
        this.ensureCapacity(1);
        this.buffer[this.position++] = val;
        return this;
    }

    public BinaryWriter writeBytes(byte[] val) {
        // null or empty arrays leave the buffer unchanged.
        if (val != null && val.length > 0) {
            this.ensureCapacity(val.length);
            System.arraycopy(val, 0, this.buffer, this.position, val.length);
            this.position += val.length;
        }

        return this;
    }

    public static enum ByteOrder {
        BIG_ENDIAN,
        LITTLE_ENDIAN;

        private ByteOrder() {
        }
    }
}

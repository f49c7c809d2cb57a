/*
 * Builds ESC/POS byte commands for receipt printers and appends them to the inherited buffer,
 * encoding text as GB18030. Every method here is synchronized on the same object as the inherited
 * writers. As a result, the bytes of one call are not interleaved with other synchronized calls on
 * this buffer.
 */
package printer.command;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

import util.BitmapUtils;

public class EscPosCommand extends CommandBuffer {
    /**
     * Byte arrays are written unchanged, and any other object goes through writeText using its
     * string form. A null element reaches toString and throws NullPointerException.
     */
    private synchronized void writeObjects(Object... objects) {
        if (objects != null && objects.length > 0) {
            for (Object object : objects) {
                if (object instanceof byte[]) {
                    writeBytes((byte[]) object);
                } else {
                    String text;
                    if (object instanceof String) {
                        text = (String) object;
                    } else {
                        text = object.toString();
                    }

                    writeText(text);
                }
            }
        }
    }

    public synchronized void printBitmap(Bitmap bitmap, int width, boolean dither) {
        // The requested width is rounded up to a multiple of 8 and the height keeps the bitmap's
        // ratio. For example, a width of 380 on a 400x200 bitmap gives 384x192, which makes a
        // header of 48 bytes per row and 192 rows.
        int newWidth = (int) (Math.ceil(width / 8f) * 8);
        int newHeight = (int) ((float) bitmap.getHeight() * newWidth / bitmap.getWidth());
        Bitmap scaled = BitmapUtils.scale(bitmap, newWidth, newHeight);
        width = (int) Math.ceil(scaled.getWidth() / 8f);
        // Width and height are each split into a low byte (%256) and a high byte (/256).
        byte[] header = new byte[]{0x1D, 0x76, 0x30, 0x00, (byte) (width % 256), (byte) (width / 256), (byte) (scaled.getHeight() % 256), (byte) (scaled.getHeight() / 256)};
        // The dither flag goes straight to packBits, and no threshold step runs in this class.
        byte[] rawData = BitmapUtils.packBits(scaled, dither);
        writeObjects(header, rawData);
    }

    public synchronized void cut(byte wait) {
        // A CRLF goes out before GS V with function 66 and the caller's wait byte.
        writeBytes(new byte[]{0x0D, 0x0A, 0x1D, 0x56, 0x42, wait});
    }

    public synchronized void writeText(String text) {
        if (!TextUtils.isEmpty(text)) {
            try {
                writeBytes(text.getBytes("GB18030"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized void reset() {
        writeBytes(new byte[]{0x1B, 0x40});
    }

    public synchronized void feedLine() {
        writeBytes(new byte[]{0x0A});
    }

    public synchronized void setAlignment(EscAlignment escAlignment) {
        byte[] command = new byte[]{0x1B, 0x61, 0x00};
        // The enum maps LEFT, CENTER and RIGHT to 0, 1 and 2.
        command[2] = escAlignment.getValue();
        writeBytes(command);
    }

    public synchronized void setCharSize(byte x, byte y) {
        byte[] command = new byte[]{0x1B, 0x42, x, y};
        // Each size is clamped: negatives become 1 and values over 9 become 9, while 0 passes
        // through. For example, (0,12) sends 0 and 9.
        if (x < 0) command[2] = 1;
        else if (x > 9) command[2] = 9;

        if (y < 0) command[3] = 1;
        else if (y > 9) command[3] = 9;
        writeBytes(command);
    }

    public enum EscAlignment {
        LEFT(0),
        CENTER(1),
        RIGHT(2);

        private final int value;

        EscAlignment(int value) {
            this.value = value;
        }

        public byte getValue() {
            return (byte) value;
        }
    }
}

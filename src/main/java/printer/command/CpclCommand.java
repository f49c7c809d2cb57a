/*
 * Builds CPCL label jobs as text lines that are encoded in GB2312, usually end in CRLF, and are
 * appended to the inherited buffer. A job is expected to start with startLabel, add content such
 * as bitmaps, alignment or beeps, and end with print. The methods write bytes in call order and do
 * not check this sequence.
 */
package printer.command;

import android.graphics.Bitmap;

import com.prideza.fimage.FImage;

import java.io.UnsupportedEncodingException;

import util.BitmapUtils;
import util.ByteUtils;

public class CpclCommand extends CommandBuffer {
    private static final byte[] crlf = {0x0D, 0x0A};

    public synchronized void beep(int milliseconds) {
        writeText("BEEP " + milliseconds + "\r\n");
    }

    public synchronized void printBitmap(int x, int y, Bitmap bitmap, boolean cg, boolean dither) {
        // Width is rounded up to a multiple of 8 and height is scaled by the same ratio. For
        // example, a 100x50 bitmap becomes 104x52, so each row packs into exactly width/8 = 13
        // bytes.
        int width = (int) (Math.ceil(bitmap.getWidth() / 8f) * 8);
        int height = (int) ((float) bitmap.getHeight() * width / bitmap.getWidth());
        Bitmap scaled = FImage.threshold(BitmapUtils.scale(bitmap, width, height), 0, 1, dither);
        byte[] data = BitmapUtils.packBits(scaled, false);
        // CG sends the packed bits as raw bytes, while EG sends them as hex text. Both start with
        // bytes per row, height, x and y, and both end with CRLF.
        if (cg) {
            writeText("CG " + (width / 8) + " " + height + " " + x + " " + y + " ");
            writeBytes(data);
            writeBytes(crlf);
        } else {
            String command = "EG " + (width / 8) + " " + height + " " + x + " " + y + " ";
            String hex = ByteUtils.toHex(data);
            writeText(command);
            writeText(hex);
            writeBytes(crlf);
        }
    }

    /**
     * Null or empty text writes nothing. If GB2312 is unavailable, the stack trace is printed and
     * the text is dropped without an exception.
     */
    public synchronized void writeText(String text) {
        if (text != null && text.length() > 0) {
            try {
                writeBytes(text.getBytes("GB2312"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized void startLabel(int offsetVertical, int x, int y) {
        writeText("! " + offsetVertical + " 200 200 " + x + " " + y + "\r\n");
    }

    public synchronized void setAlignment(CpclAlignment alignment) {
        // The enum's text value is written as a command line of its own, followed by CRLF.
        writeText(alignment.getValue() + "\r\n");
    }

    public synchronized void setPageWidth(int width) {
        writeText("PAGE-WIDTH " + width + "\r\n");
    }

    public synchronized void print() {
        writeText("PRINT\r\n");
    }

    public enum CpclAlignment {
        //居中
        CENTER("CENTER"),
        //居左
        LEFT("LEFT"),
        //居右
        RIGHT("RIGHT");

        private final String value;

        CpclAlignment(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}

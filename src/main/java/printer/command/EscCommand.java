/*
 * Builds ESC/POS binary commands as fixed byte sequences and appends them to the inherited buffer.
 * The pageMode flag gates commands that are allowed only in standard mode; reset clears that flag
 * along with the printer state. These methods are not synchronized themselves, so only each
 * individual writeBytes call is atomic.
 */
package printer.command;

import android.graphics.Bitmap;

import com.prideza.fimage.FImage;

import java.nio.charset.Charset;

import util.BitmapUtils;
import util.PrinterLog;

public class EscCommand extends CommandBuffer {
    private static final Charset charset = Charset.forName("GB18030");

    private boolean pageMode = false;
    private boolean standardMode = true;

    /**
     * Logs a warning and returns false while pageMode is set, so setAlignment writes nothing in
     * that state.
     */
    private boolean checkStandardMode() {
        if (pageMode) {
            PrinterLog.warn("Esc", "This command is only enabled in standard mode.");
            return false;

        }

        return true;
    }

    public void printBitmap(Bitmap bitmap, boolean dither) {
        // Null, recycled or empty bitmaps are skipped without writing anything.
        if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) return;

        // Both sides are pushed to the next multiple of 8 above them. For example, 100x50 becomes
        // 104x56, and a height that is already a multiple, such as 48, still grows to 56.
        if (bitmap.getWidth() % 8 != 0) {
            int targetWidth = bitmap.getWidth() / 8 * 8 + 8;
            int targetHeight = bitmap.getHeight() / 8 * 8 + 8;
            bitmap = BitmapUtils.resize(bitmap, targetWidth, targetHeight, false);
        }

        int width = bitmap.getWidth() / 8;
        int height = bitmap.getHeight();

        // The raster header is GS v 0 with mode 0, followed by bytes per row and row count, each
        // written low byte first. For example, a width of 104 px gives 13, which is sent as 0x0D,
        // 0x00.
        byte[] command = new byte[8];
        command[0] = 0x1D;
        command[1] = 0x76;
        command[2] = 0x30;
        command[3] = 0x00;
        command[4] = (byte) width;
        command[5] = (byte) (width >> 8);
        command[6] = (byte) height;
        command[7] = (byte) (height >> 8);
        writeBytes(command);
        byte[] data = BitmapUtils.packBits(FImage.threshold(bitmap, 0, 1, dither), false);
        writeBytes(data);
    }

    public void reset() {
        pageMode = false;
        byte[] command = new byte[]{0x1B, 0x40};
        writeBytes(command);
    }

    public void feedLines(int lines) {
        // The count is cast to one byte, so values above 255 wrap.
        byte[] command = new byte[]{0x1B, 0x64, (byte) lines};
        writeBytes(command);
    }

    public void feedDots(int dots) {
        byte[] command = new byte[]{0x1B, 0x4A, (byte) dots};
        writeBytes(command);
    }

    public void setAlignment(int alignment) {
        if (!checkStandardMode()) return;
        byte[] command = new byte[]{0x1B, 0x61, (byte) alignment};
        writeBytes(command);
    }

    /**
     * Mode 'A' (65) is followed by one extra byte taken from paperWidth; every other mode sends
     * only three bytes.
     */
    public void cut(int cutMode, int paperWidth) {
        byte[] command = new byte[]{0x1D, 0x56, (byte) cutMode};
        writeBytes(command);
        if (cutMode == 'A') {
            writeByte((byte) paperWidth);
        }
    }

    public void setLeftMargin(int margin) {
        // The margin is sent as two bytes, low byte first.
        byte[] command = new byte[]{0x1D, 0x4C, (byte) margin, (byte) (margin >> 8)};
        writeBytes(command);
    }

    public void setMotionUnits(int horizontalUnit, int verticalUnit) {
        byte[] command = new byte[]{0x1D, 0x50, (byte) horizontalUnit, (byte) verticalUnit};
        writeBytes(command);
    }
}

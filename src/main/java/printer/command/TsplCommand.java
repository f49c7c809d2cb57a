/*
 * Builds TSPL label commands, mostly GB18030 text lines ending in CRLF, plus binary payloads for
 * bitmaps and BMP downloads. printBitmap turns an image into a 1-bit raster and sends it either as
 * one BITMAP command or as horizontal strips. In compressed mode the strips are packed and
 * compressed on a thread pool, then written in their original order. downloadBitmap wraps a packed
 * raster in a BMP container and sends it with DOWNLOAD, and putBitmap later places a stored file
 * by name.
 */
package printer.command;

import android.graphics.Bitmap;

import com.prideza.fimage.FImage;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import util.CompressUtils;
import util.BitmapUtils;
import util.ThreadPool;

public class TsplCommand extends CommandBuffer {
    /**
     * Ends the binary payloads, because the command headers written before them end with a comma
     * rather than a line break.
     */
    private static final byte[] crlf = {0x0D, 0x0A};

    public synchronized void setTear(boolean tear) {
        String command = "SET TEAR " + (tear ? "ON" : "OFF") + "\r\n";
        writeCommand(command);
    }

    /**
     * 使用BITMAP命令打印图形
     *
     * @param mode     BITMAP的打印模式
     * @param dither   阈值计算方式
     */
    public void printBitmap(int x, int y, Bitmap bitmap, int maxWidth, BitmapMode mode, boolean dither) {
        if (bitmap == null) return;
        // Negative coordinates are clamped to 0 before any command text is built.
        if (x < 0) x = 0;
        if (y < 0) y = 0;
        int width = maxWidth;
        Bitmap scaled;
        // The width comes from maxWidth rounded up to a multiple of 8, not from the bitmap, and
        // the height is scaled in integer arithmetic. For example, maxWidth 570 on a 600x300 image
        // gives 576x288.
        width = (int) Math.ceil(width / 8.0) * 8;
        int height = (int) (bitmap.getHeight() * width / bitmap.getWidth());
        scaled = BitmapUtils.scale(bitmap, width, height);
        scaled = FImage.threshold(scaled, 0, 1, dither);
        if (mode == BitmapMode.OVERWRITE_COMPRESS) {
            // Dividing this pixel budget by the width gives the rows per strip. For example, at
            // width 576 each strip has 147456/576 = 256 rows.
            int limit = 147456;
            // 每一段图片的最大高度
            List<Bitmap> segments = BitmapUtils.split(scaled, limit / width);
            // Results are stored by strip index, so the order in which pool threads finish does
            // not change the output order.
            byte[][] results = new byte[segments.size()][];
            // The latch counts one per strip and is decremented in finally. As a result, await
            // returns even if a strip throws, and that strip's slot stays null.
            CountDownLatch latch = new CountDownLatch(segments.size());
            for (int i = 0; i < segments.size(); i++) {
                Bitmap segment = segments.get(i);
                int segmentIndex = i;
                ThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            byte[] rawData = BitmapUtils.packBits(segment, false);
                            results[segmentIndex] = CompressUtils.encode(rawData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            latch.countDown();
                        }
                    }
                });
            }
            try {
                latch.await();
                for (int i = 0; i < segments.size(); i++) {
                    Bitmap segment = segments.get(i);
                    byte[] compressed = results[i];
                    // A strip whose encoding failed is left out, and y is not advanced for it, so
                    // the strips after it start higher.
                    if (compressed != null) {
                        int actualHeight = segment.getHeight();
                        // The compressed form adds the compressed byte count after the mode. For
                        // example, a 576-wide strip is declared as 72 bytes per row.
                        String command = "BITMAP " + x + "," + y + "," + width / 8 + "," + actualHeight + "," + mode.value + "," + compressed.length + ",";
                        writeCommand(command);
                        writeBytes(compressed);
                        writeBytes(crlf);
                        // 加法可以不需要限制了，高度已经在分段的时候固定好了
                        y += actualHeight;
                    }
                }
            } catch (InterruptedException e) {
                // If the wait is interrupted, no strip of this bitmap is written, and the thread's
                // interrupt flag is restored.
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }

        } else {
            // The other modes send the whole image in one command that has no length field.
            byte[] data = BitmapUtils.encodePacked(scaled, false, false);
            String command = "BITMAP " + x + "," + y + "," + width / 8 + "," + scaled.getHeight() + "," + mode.value + ",";
            writeCommand(command);
            writeBytes(data);
            writeBytes(crlf);
        }
    }


    public void feedBlankLine(int lines) {
        // The line count is sent in millimetres, with a fixed second value of 0 mm.
        String command = "BLINE " + lines + " mm,0 mm\r\n";
        writeCommand(command);
    }

    public synchronized void clearBuffer() {
        writeCommand("CLS\r\n");
    }

    public synchronized void setCutter(int lines) {
        String command;
        // Zero or a negative count turns the cutter off instead of sending a count.
        if (lines > 0) {
            command = "SET CUTTER " + lines + "\r\n";
        } else {
            command = "SET CUTTER OFF\r\n";
        }
        writeCommand(command);
    }

    public synchronized void setCutterEnabled(boolean enabled) {
        String command = "SET CUTTER " + (enabled ? "1" : "OFF") + "\r\n";
        writeCommand(command);
    }

    public synchronized void setCutterBatch() {
        writeCommand("SET CUTTER BATCH\r\n");
    }

    public synchronized void writeCommand(String command) {
        // Null or empty commands write nothing. If GB18030 is unavailable, the stack trace is
        // printed and the command is dropped.
        if (command != null && command.length() > 0) {
            try {
                writeBytes(command.getBytes("GB18030"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized void deleteFile(String name) {
        // The name is placed between double quotes unchanged.
        String command = String.format("KILL \"%s\"\r\n", name);
        writeCommand(command);
    }

    public synchronized void setDensity(int value) {
        String command = "DENSITY " + value + "\r\n";
        writeCommand(command);
    }

    public synchronized void downloadBitmap(Bitmap bitmap, String name, int width) {
        // The width is rounded up to a multiple of 8, and the height uses double division before
        // truncation.
        width = (int) (Math.ceil(width / 8.0) * 8);
        int height = (int) (bitmap.getHeight() * (double) width / bitmap.getWidth());
        bitmap = BitmapUtils.scale(bitmap, width, height);
        byte[] data = BitmapUtils.encodePacked(bitmap, false, false);
        int rawSize = data.length;
        // The BMP layout is a 14-byte file header, a 40-byte info header and an 8-byte two-entry
        // color table.
        int headerSize = 62;
        // The buffer is sized exactly to hold the header plus the raster, and all BMP fields are
        // little-endian as the format requires.
        ByteBuffer buffer = ByteBuffer.allocate(headerSize + rawSize);
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        byte[] header = new byte[]{0x42, 0x4D};
        buffer.put(header);
        // The file-size field counts the header and the raster together.
        buffer.putInt(headerSize + rawSize);
        //保留
        buffer.putShort((short) 0);
        //保留
        buffer.putShort((short) 0);
        //表头起始地址
        buffer.putInt(headerSize);
        //BITMAPINFOHEADER
        buffer.putInt(40);
        buffer.putInt(width);
        // In the BMP format, a positive height marks the rows as stored bottom-up.
        buffer.putInt(height);
        //位图的位面
        buffer.putShort((short) 1);
        //数索引为1
        buffer.putShort((short) 1);
        //压缩
        buffer.putInt(0);
        //数据大小
        buffer.putInt(rawSize);
        //水平像素
        buffer.putInt(width);
        //垂直像素
        buffer.putInt(height);
        //调色板中颜色个数
        buffer.putInt(0);
        //已使用的颜色个数
        buffer.putInt(0);
        // Color table: index 0 is black, index 1 is white.
        buffer.putInt(0x00000000);
        buffer.putInt(0x00FFFFFF);

        buffer.put(data);

        // array() returns the whole backing array, which holds exactly header plus raster because
        // the allocation was exact.
        data = buffer.array();
        buffer.clear();
        // The declared length is 62 plus the raw raster size, followed by the binary file and
        // CRLF.
        String command = "DOWNLOAD \"" + name + "\"," + data.length + ",";
        writeCommand(command);
        writeBytes(data);
        writeBytes(crlf);
    }

    public void setGap(int gap) {
        // The gap is given in millimetres, with the offset fixed at 0 mm.
        String command = "GAP " + gap + " mm,0 mm\r\n";
        writeCommand(command);
    }

    public synchronized void putBitmap(int x, int y, String name) {
        String command = String.format("PUTBMP %d,%d,\"%s\"\r\n", x, y, name);
        writeCommand(command);
    }

    public synchronized void setPeel(boolean peel) {
        String command = "SET PEEL " + (peel ? "ON" : "OFF") + "\r\n";
        writeCommand(command);
    }

    public synchronized void printCopies(int sets) {
        String command = "PRINT " + sets + "\r\n";
        writeCommand(command);
    }

    public synchronized void setReference(int x, int y) {
        String command = "REFERENCE " + x + "," + y + "\r\n";
        writeCommand(command);
    }

    public void setLabelSize(int width, int height) {
        // Width and height are given in millimetres.
        String command = "SIZE " + width + " mm," + height + " mm\r\n";
        writeCommand(command);
    }

    public synchronized void setSound(int level, int interval) {
        String command = "SOUND " + level + "," + interval + "\r\n";
        writeCommand(command);
    }

    public synchronized void setSpeed(int speed) {
        String command = "SPEED " + speed + "\r\n";
        writeCommand(command);
    }

    public enum BitmapMode {
        //覆盖原有的位图
        OVERWRITE(0),
        //将新的位图与原有的位图进行或
        OR(1),
        //将新的位图与原有的位图进行XOR
        XOR(2),
        //压缩位图
        OVERWRITE_COMPRESS(3);

        /**
         * This numeric value is written as the mode argument of BITMAP, and 3 selects the
         * strip-and-compress path in printBitmap.
         */
        private final int value;

        BitmapMode(int value) {
            this.value = value;
        }
    }
}

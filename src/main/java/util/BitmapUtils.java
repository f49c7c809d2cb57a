package util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.prideza.fimage.FImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Bitmap helpers of the printer command builders: scaling, cutting into strips and packing into
 * one bit per dot.
 */
public class BitmapUtils {

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return resize(bitmap, width, height, true);
    }

    public static Bitmap resize(Bitmap bitmap, int width, int height, boolean filter) {
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, Math.max(width, 1), Math.max(height, 1), filter);
    }

    /**
     * Cuts the bitmap into strips of at most rows lines, top to bottom; the last strip keeps the
     * remainder.
     */
    public static List<Bitmap> split(Bitmap bitmap, int rows) {
        List<Bitmap> strips = new ArrayList<>();
        rows = Math.max(rows, 1);
        for (int y = 0; y < bitmap.getHeight(); y += rows) {
            strips.add(Bitmap.createBitmap(bitmap, 0, y, bitmap.getWidth(), Math.min(rows, bitmap.getHeight() - y)));
        }
        return strips;
    }

    /**
     * One bit per dot, most significant bit first, each row padded to whole bytes; a dark dot is
     * 1 (ESC/POS, ZPL, CPCL). dither diffuses the error instead of a fixed threshold.
     */
    public static byte[] packBits(Bitmap bitmap, boolean dither) {
        return encodePacked(bitmap, dither, true);
    }

    /**
     * Like packBits; with darkIsOne false a dark dot is 0 and a light dot 1, as TSPL's BITMAP and
     * monochrome BMP data take it.
     */
    public static byte[] encodePacked(Bitmap bitmap, boolean dither, boolean darkIsOne) {
        Bitmap mono = FImage.threshold(bitmap, 128, 1, dither);
        int width = mono.getWidth();
        int height = mono.getHeight();
        int bytesPerRow = (width + 7) / 8;
        int[] pixels = new int[width];
        byte[] data = new byte[bytesPerRow * height];
        for (int y = 0; y < height; y++) {
            mono.getPixels(pixels, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                boolean dark = Color.red(pixels[x]) < 128;
                if (dark == darkIsOne) {
                    data[y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
            // padding bits of the last byte count as light
            if (!darkIsOne) {
                for (int x = width; x < bytesPerRow * 8; x++) {
                    data[y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return data;
    }
}

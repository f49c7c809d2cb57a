package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Bitmap steps used while preparing label pages and images for the printer.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Turns the bitmap clockwise by degrees; 0 (or a full turn) gives the same bitmap back.
     */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Mirrors the rows top to bottom.
     */
    public static Bitmap flipVertical(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(1f, -1f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    public static Bitmap scaleTo(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, Math.max(width, 1), Math.max(height, 1), true);
    }

    /**
     * Lays the bitmaps side by side, left to right, with space pixels of white between them; the
     * result is as tall as the tallest.
     */
    public static Bitmap joinHorizontally(int space, Bitmap... bitmaps) {
        int width = space * Math.max(bitmaps.length - 1, 0);
        int height = 1;
        for (Bitmap bitmap : bitmaps) {
            width += bitmap.getWidth();
            height = Math.max(height, bitmap.getHeight());
        }
        Bitmap result = Bitmap.createBitmap(Math.max(width, 1), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        int left = 0;
        for (Bitmap bitmap : bitmaps) {
            canvas.drawBitmap(bitmap, left, 0, null);
            left += bitmap.getWidth() + space;
        }
        return result;
    }

    /**
     * Black where a pixel's luminance is below the middle grey (or it is mostly transparent),
     * white elsewhere. With recycleSource the input bitmap is recycled.
     */
    public static Bitmap binarize(Bitmap bitmap, boolean recycleSource) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int luminance = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
            pixels[i] = Color.alpha(p) >= 128 && luminance < 128 ? Color.BLACK : Color.WHITE;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        if (recycleSource) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * Cuts the bitmap into strips of stripHeight rows, top to bottom; the last strip keeps the
     * rows that are left and is filled up to stripHeight with white rows.
     */
    public static List<Bitmap> splitByHeight(Bitmap bitmap, int stripHeight) {
        List<Bitmap> strips = new ArrayList<>();
        int step = Math.max(stripHeight, 1);
        for (int top = 0; top < bitmap.getHeight(); top += step) {
            Bitmap strip = Bitmap.createBitmap(bitmap.getWidth(), step, Bitmap.Config.ARGB_8888);
            strip.eraseColor(Color.WHITE);
            new Canvas(strip).drawBitmap(bitmap, 0, -top, null);
            strips.add(strip);
        }
        return strips;
    }

    /**
     * Writes the bitmap as PNG; false when the file cannot be written.
     */
    public static boolean saveAsPng(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Adds offset to the red, green and blue of every pixel (negative darkens).
     */
    public static Bitmap adjustBrightness(Bitmap bitmap, float offset) {
        return applyColorMatrix(bitmap, new ColorMatrix(new float[]{
                1, 0, 0, 0, offset,
                0, 1, 0, 0, offset,
                0, 0, 1, 0, offset,
                0, 0, 0, 1, 0}));
    }

    /**
     * Contrast: spreads each channel away from middle grey by factor (1 keeps the bitmap as it is).
     */
    public static Bitmap scaleColors(Bitmap bitmap, float factor) {
        float shift = 128f * (1f - factor);
        return applyColorMatrix(bitmap, new ColorMatrix(new float[]{
                factor, 0, 0, 0, shift,
                0, factor, 0, 0, shift,
                0, 0, factor, 0, shift,
                0, 0, 0, 1, 0}));
    }

    /**
     * Saturation factor: 0 gives grey, 1 keeps the colours.
     */
    public static Bitmap adjustSaturation(Bitmap bitmap, float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        return applyColorMatrix(bitmap, matrix);
    }

    /**
     * Sharpens by unsharp masking: each channel moves away from its box blur of the given radius
     * by amount times the difference, where that difference exceeds threshold.
     */
    public static Bitmap blendWithBlur(Bitmap bitmap, float amount, int radius, int threshold) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] result = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int r = 0;
                int g = 0;
                int b = 0;
                int n = 0;
                for (int dy = -radius; dy <= radius; dy++) {
                    int yy = Math.min(Math.max(y + dy, 0), height - 1);
                    for (int dx = -radius; dx <= radius; dx++) {
                        int p = pixels[yy * width + Math.min(Math.max(x + dx, 0), width - 1)];
                        r += Color.red(p);
                        g += Color.green(p);
                        b += Color.blue(p);
                        n++;
                    }
                }
                int p = pixels[y * width + x];
                result[y * width + x] = Color.argb(Color.alpha(p), sharpen(Color.red(p), r / n, amount, threshold),
                        sharpen(Color.green(p), g / n, amount, threshold), sharpen(Color.blue(p), b / n, amount, threshold));
            }
        }
        Bitmap sharpened = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        sharpened.setPixels(result, 0, width, 0, 0, width, height);
        return sharpened;
    }

    private static int sharpen(int value, int blurred, float amount, int threshold) {
        int difference = value - blurred;
        if (Math.abs(difference) <= threshold) {
            return value;
        }
        return Math.min(Math.max(Math.round(value + amount * difference), 0), 255);
    }

    private static Bitmap applyColorMatrix(Bitmap bitmap, ColorMatrix matrix) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }
}

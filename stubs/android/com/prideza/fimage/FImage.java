/*
 * Stand-in for com.prideza.fimage.FImage, the native image library of the printer SDK (not served
 * by any registry). Only threshold() is called; it is done here in Java.
 */
package com.prideza.fimage;

import android.graphics.Bitmap;
import android.graphics.Color;

public class FImage {

    /**
     * Reduces the bitmap to 2^depth grey levels (depth 1: black and white) and returns a new
     * ARGB_8888 bitmap. level is the black/white boundary on the 0..255 luminance scale, 0 picks
     * it from the image (Otsu); it applies to depth 1. dither spreads each dot's error to its
     * neighbours (Floyd-Steinberg). Transparent dots count as white.
     */
    public static Bitmap threshold(Bitmap source, int level, int depth, boolean dither) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        float[] grey = new float[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            float a = Color.alpha(c) / 255f;
            float lum = 0.299f * Color.red(c) + 0.587f * Color.green(c) + 0.114f * Color.blue(c);
            grey[i] = lum * a + 255f * (1 - a);
        }
        int steps = (1 << Math.max(depth, 1)) - 1;
        float boundary = level > 0 ? level : otsu(grey);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                float old = grey[i];
                float value = steps == 1
                        ? (old < boundary ? 0f : 255f)
                        : Math.round(Math.max(0f, Math.min(255f, old)) * steps / 255f) * 255f / steps;
                grey[i] = value;
                if (dither) {
                    float error = old - value;
                    if (x + 1 < width) grey[i + 1] += error * 7 / 16;
                    if (y + 1 < height) {
                        if (x > 0) grey[i + width - 1] += error * 3 / 16;
                        grey[i + width] += error * 5 / 16;
                        if (x + 1 < width) grey[i + width + 1] += error / 16;
                    }
                }
                int v = (int) value;
                pixels[i] = Color.rgb(v, v, v);
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Level that best splits the histogram into two classes. */
    private static float otsu(float[] grey) {
        int[] histogram = new int[256];
        for (float g : grey) histogram[Math.max(0, Math.min(255, (int) g))]++;
        long total = grey.length;
        double sum = 0;
        for (int i = 0; i < 256; i++) sum += (double) i * histogram[i];
        double sumBelow = 0;
        long below = 0;
        double best = -1;
        int level = 128;
        for (int t = 0; t < 256; t++) {
            below += histogram[t];
            if (below == 0) continue;
            long above = total - below;
            if (above == 0) break;
            sumBelow += (double) t * histogram[t];
            double meanBelow = sumBelow / below;
            double meanAbove = (sum - sumBelow) / above;
            double between = (double) below * above * (meanBelow - meanAbove) * (meanBelow - meanAbove);
            if (between > best) {
                best = between;
                level = t + 1;
            }
        }
        return level;
    }
}

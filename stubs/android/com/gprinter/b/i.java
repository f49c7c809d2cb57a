/*
 * Stand-in for com.gprinter.b.i of the Gprinter Android SDK (obfuscated, not served by any
 * registry): bitmap helpers of the builders.
 */
package com.gprinter.b;

import android.graphics.Bitmap;

public class i {
    /** Bitmap processing of the builders' algorithm-aware bitmap commands: 1 dithers. */
    static int algorithm = 0;

    /** Scales the bitmap to width x height. */
    public static Bitmap a(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Chooses the bitmap processing: 0 a fixed threshold, 1 error diffusion (dithering). */
    public static void b(int algorithm) {
        i.algorithm = algorithm;
    }
}

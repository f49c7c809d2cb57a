/*
 * Saves the bitmap of a (page index, file, bitmap) triple as a PNG in that file, then passes the
 * same triple on so the loader can list the path.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.graphics.Bitmap;

import app.util.BitmapUtils;

import io.reactivex.rxjava3.functions.Function;

import java.io.File;

import kotlin.Triple;

final class BitmapFileSaver implements Function {
    /**
     * Holds no state, so one instance serves every load.
     */
    public static final BitmapFileSaver INSTANCE = new BitmapFileSaver();

    public final Triple save(Triple it) {
        BitmapUtils.saveAsPng((Bitmap) it.getThird(), (File) it.getSecond());
        return it;
    }

    @Override
    public Object apply(Object value) {
        return this.save((Triple) value);
    }
}

/*
 * Cuts one decoded page into label-height strips and emits them one at a time, so each printer
 * call gets one label-sized bitmap.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import app.util.BitmapUtils;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

import org.reactivestreams.Publisher;

final class BitmapStripSplitter implements Function {
    final PrintPdfViewModel viewModel;
    final int labelHeight;

    public final Publisher split(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // Strip height is labelHeight × 8 at 200 dpi and × 12 at any other dpi, so a height of 30
        // gives strips of 240 or 360 pixels. The labelHeight here comes from the print dialog, not
        // from settingParam.
        return Flowable.fromIterable((Iterable) BitmapUtils.splitByHeight(bitmap, viewModel.settingParam.getDpi() == 200 ? labelHeight * 8 : labelHeight * 12));
    }

    BitmapStripSplitter(PrintPdfViewModel viewModel, int labelHeight) {
        this.viewModel = viewModel;
        this.labelHeight = labelHeight;
    }

    @Override
    public Object apply(Object value) {
        return this.split((Bitmap) value);
    }
}

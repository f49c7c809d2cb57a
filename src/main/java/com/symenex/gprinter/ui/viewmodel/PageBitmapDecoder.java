/*
 * Loads a saved page PNG and prepares it for printing. It scales the page to the label width in
 * printer pixels, keeps the aspect ratio, then runs the view model's enhancement on the scaled
 * bitmap.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.jvm.internal.Intrinsics;

import app.util.BitmapUtils;

import io.reactivex.rxjava3.functions.Function;

final class PageBitmapDecoder implements Function {
    final PrintPdfViewModel viewModel;

    public final Bitmap decode(String fileDir) {
        Intrinsics.checkNotNullParameter(fileDir, "fileDir");
        Bitmap bitmap = BitmapFactory.decodeFile(fileDir);
        // A label width of 50 gives 400 pixels at 200 dpi and 600 at any other dpi.
        int targetWidth = viewModel.settingParam.getDpi() == 200 ? viewModel.settingParam.getLabelWidth() * 8 : viewModel.settingParam.getLabelWidth() * 12;
        // 按目标宽度等比例缩放
        int targetHeight = (int) ((float) bitmap.getHeight() * targetWidth / bitmap.getWidth());
        // Example: a 1652 × 2339 page scaled to width 400 gets height (int)(2339 × 400 / 1652) =
        // 566.
        bitmap = BitmapUtils.scaleTo(bitmap, targetWidth, targetHeight);
        return viewModel.autoEnhanceBitmap(bitmap);
    }

    PageBitmapDecoder(PrintPdfViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Object value) {
        return this.decode((String) value);
    }
}

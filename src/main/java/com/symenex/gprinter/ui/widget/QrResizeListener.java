/*
 * Takes a new width from the QR view's drag handler, stores it in the label and resizes the image
 * view with a height that keeps the view's current ratio.
 */
package com.symenex.gprinter.ui.widget;

import android.view.ViewGroup;

import com.symenex.gprinter.entity.LabelQRCode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Resizes the QR code image to a new width, keeping its aspect ratio.
 * invoke(width, height)
 */
final class QrResizeListener extends Lambda<Unit> implements Function2<Integer, Integer, Unit> {
    final LabelQRCode label;
    final QrCodeLabelView view;

    public final void onResize(int width, int height) { // 宽度内容改变对应改变高度
        this.label.setWidth((float) width);
        ViewGroup.LayoutParams layoutParams = QrCodeLabelView.getImageView(view).getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = width;
            // The passed height is ignored; e.g. a view now 200x100 resized to width 300 gets
            // height 150.
            layoutParams.height = (int) ((float) width * QrCodeLabelView.getImageView(view).getHeight() / QrCodeLabelView.getImageView(view).getWidth());
        }
        QrCodeLabelView.getImageView(view).requestLayout();
    }

    @Override
    public Unit invoke(Integer width, Integer height) {
        // Unboxes the Kotlin Integer arguments; returning Unit satisfies Function2.
        onResize(width.intValue(), height.intValue());
        return Unit.INSTANCE;
    }

    QrResizeListener(LabelQRCode label, QrCodeLabelView view) {
        super(2);
        this.label = label;
        this.view = view;
    }
}

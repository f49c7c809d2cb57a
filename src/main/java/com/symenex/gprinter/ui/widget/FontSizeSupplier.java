/*
 * Converts a barcode label's font size from sp to whole pixels using the owning view's display
 * metrics, as a lazily called Kotlin function handed to LowPixelCompat.getPixelSize.
 */
package com.symenex.gprinter.ui.widget;

import android.util.TypedValue;

import com.symenex.gprinter.entity.LabelBarcode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FontSizeSupplier extends Lambda<Integer> implements Function0<Integer> {
    final LabelBarcode label;
    final LabelBarcodeView view;

    FontSizeSupplier(LabelBarcode label, LabelBarcodeView view) {
        super(0);
        this.label = label;
        this.view = view;
    }

    @Override
    public final Integer invoke() {
        // The cast truncates toward zero, so 10sp at a density scale of 1.5 gives 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, label.getFontSize(), view.getResources().getDisplayMetrics());
    }
}

/*
 * Computes the board's width in pixels on each invoke by passing its millimetre width through
 * LabelConverter.dpToPx; convertToUnit hands it to LowPixelCompat.
 */
package com.symenex.gprinter.core;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.symenex.gprinter.entity.LabelBoard;

final class LabelWidthSupplier extends Lambda implements Function0 {

    final LabelBoard label;

    LabelWidthSupplier(LabelBoard label) {
        super(0);
        this.label = label;
    }

    @Override
    public final Float invoke() {
        return LabelConverter.INSTANCE.dpToPx(this.label.getWidth());
    }
}

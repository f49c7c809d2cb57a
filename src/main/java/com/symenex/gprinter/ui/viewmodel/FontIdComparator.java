/*
 * Orders fonts by ascending id; FontViewModel uses it to sort the local font set before showing
 * it.
 */
package com.symenex.gprinter.ui.viewmodel;

import com.symenex.gprinter.entity.Font;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FontIdComparator implements Comparator<Font> {
    @Override
    public final int compare(Font font, Font font2) {
        return ComparisonsKt.compareValues(font.getId(), font2.getId());
    }
}

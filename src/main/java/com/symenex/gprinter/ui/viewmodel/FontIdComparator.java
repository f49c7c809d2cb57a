package com.symenex.gprinter.ui.viewmodel;

import com.symenex.gprinter.entity.Font;

import java.util.Comparator;

import r5.a_2;

/**
 * Ordering depends only on getId(); no other field breaks ties.
 */
public final class FontIdComparator implements Comparator<Font> {
    @Override
    public final int compare(Font font, Font font2) {
        return a_2.a(font.getId(), font2.getId());
    }
}

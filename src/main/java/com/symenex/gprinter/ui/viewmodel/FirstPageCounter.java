/*
 * Counts the paths emitted during the first copy of a print job, in a counter that PrinterSender
 * also increments.
 */
package com.symenex.gprinter.ui.viewmodel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import io.reactivex.rxjava3.functions.Consumer;

final class FirstPageCounter implements Consumer {
    final int pageIndex;
    final Ref.IntRef flag;

    FirstPageCounter(int pageIndex, Ref.IntRef flag) {
        this.pageIndex = pageIndex;
        this.flag = flag;
    }

    public final void count(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // pageIndex holds the copy index from PrintPageFlatMapper, so only copy 0 increments the
        // counter. With 3 paths and 2 copies it adds 3.
        if (pageIndex == 0) {
            flag.element++;
        }
    }

    @Override
    public void accept(Object value) {
        String path = (String) value;
        count(path);
    }
}

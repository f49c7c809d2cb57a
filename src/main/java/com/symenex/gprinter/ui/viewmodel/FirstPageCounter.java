package com.symenex.gprinter.ui.viewmodel;

import collections.util.Intrinsics;
import collections.util.LongCounterHolder;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Increments the shared counter once for each page path passed through, but only while the copy
 * index is 0, that is, during the first copy.
 */
final class FirstPageCounter implements Consumer {
    final int pageIndex;
    final LongCounterHolder flag;

    FirstPageCounter(int pageIndex, LongCounterHolder flag) {
        this.pageIndex = pageIndex;
        this.flag = flag;
    }

    public final void count(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (pageIndex == 0) {
            flag.value++;
        }
    }

    @Override
    public void accept(Object value) {
        String path = (String) value;
        count(path);
    }
}

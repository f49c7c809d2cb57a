/*
 * Expands each copy index of a print job into the full list of selected page paths. For example, 2
 * copies with 3 paths yields 6 paths in order.
 */
package com.symenex.gprinter.ui.viewmodel;

import kotlin.jvm.internal.Ref;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import org.reactivestreams.Publisher;

final class PrintPageFlatMapper implements Function {
    final List paths;
    final Ref.IntRef printedCount;

    PrintPageFlatMapper(List paths, Ref.IntRef printedCount) {
        this.paths = paths;
        this.printedCount = printedCount;
    }

    public final Publisher flatMapPage(int page) {
        // FirstPageCounter receives the copy index and the shared counter, and counts paths only
        // for copy 0.
        return Flowable.fromIterable((Iterable) paths).doOnNext(new FirstPageCounter(page, printedCount));
    }

    @Override
    public Object apply(Object value) {
        return this.flatMapPage(((Number) value).intValue());
    }
}

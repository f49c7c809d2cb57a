/*
 * Adapts a Kotlin Function1 into a LiveData Observer of File that passes each emitted file to the
 * function. As in the Boolean variant, equals and hashCode depend on the wrapped function rather
 * than the wrapper.
 */
package com.symenex.gprinter.ui.activity;

import androidx.lifecycle.Observer;

import java.io.File;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class ItemClickObserver implements Observer<File>, FunctionAdapter {

    private final Function1<File, Unit> function;

    ItemClickObserver(Function1<File, Unit> function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    public final boolean equals(Object other) {
        return !(other instanceof Observer && other instanceof FunctionAdapter)
                ? false : Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    public final int hashCode() {
        // hashCode uses the delegate's hash, which keeps it consistent with equals.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(File value) {
        function.invoke(value);
    }
}

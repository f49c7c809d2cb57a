/*
 * Adapts a Kotlin Function1 into a LiveData Observer of Boolean that forwards each value to the
 * function. Equality and hash code follow the wrapped function, so two wrappers around the same
 * function compare equal.
 */
package com.symenex.gprinter.ui.activity;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FlashLightObserver implements Observer<Boolean>, FunctionAdapter {

    private final Function1<Boolean, Unit> function;

    FlashLightObserver(Function1<Boolean, Unit> function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    /**
     * Any object that is both an Observer and a FunctionAdapter is compared by its function
     * delegate, and everything else is unequal.
     */
    public final boolean equals(Object other) {
        return !(other instanceof Observer && other instanceof FunctionAdapter)
                ? false : Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    /* Observer 方法*/

    @Override
    public final void onChanged(Boolean value) {
        function.invoke(value);
    }
}

/*
 * Adapts a Kotlin one-argument function into a LiveData Observer. Each change is passed to that
 * function, and equality and hashing follow the wrapped function, so two adapters around the same
 * function are equal.
 */
package com.symenex.gprinter.ui.fragment;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares against any observer that also exposes a function delegate, not only this
        // class, and the result rests on the delegates' own equals.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            return this.getFunctionDelegate().equals(((FunctionAdapter) other).getFunctionDelegate());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object it) {
        this.function.invoke(it);
    }
}

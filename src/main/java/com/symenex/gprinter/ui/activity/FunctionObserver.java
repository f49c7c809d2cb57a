/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, so each value passed to onChanged
 * goes straight to that function. Equality and hash code follow the wrapped function, so two
 * wrappers of the same function compare equal.
 */
package com.symenex.gprinter.ui.activity;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        // A null function throws here, at construction, rather than on the first change.
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}

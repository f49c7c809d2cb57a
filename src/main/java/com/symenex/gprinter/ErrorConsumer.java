/*
 * Reports an error by printing its stack trace and showing a short toast from a fixed string
 * resource. The toast text never includes the error's own message.
 */
package com.symenex.gprinter;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import xyz.mxlei.mvvmx.utils.ToastUtils;

final class ErrorConsumer implements Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    public final void showError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.printStackTrace();
        ToastUtils.showShort(2131820908);
    }

    @Override
    public void accept(Object o) {
        showError((Throwable) o);
    }
}

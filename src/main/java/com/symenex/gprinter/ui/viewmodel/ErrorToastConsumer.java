/*
 * Shows any throwable's message as a short toast; the shared instance serves as the error handler
 * passed to Rx subscriptions.
 */
package com.symenex.gprinter.ui.viewmodel;

import io.reactivex.rxjava3.functions.Consumer;

import xyz.mxlei.mvvmx.utils.ToastUtils;

final class ErrorToastConsumer implements Consumer<Throwable> {
    public static final ErrorToastConsumer instance = new ErrorToastConsumer();

    @Override
    public void accept(final Throwable e) {
        ToastUtils.showShort(e.getMessage(), new Object[0]);
    }
}

/*
 * Closes the print progress dialog when the print stream fails. The error itself is logged by the
 * final subscriber in onConfirm.
 */
package com.symenex.gprinter.ui.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import app.printing.LoadingDialog;

import io.reactivex.rxjava3.functions.Consumer;

final class ErrorDialogDismisser implements Consumer {
    final LoadingDialog dialog;

    ErrorDialogDismisser(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    public final void dismissOnError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.dialog.dismiss();
    }

    @Override
    public void accept(Object value) {
        Throwable error = (Throwable) value;
        this.dismissOnError(error);
    }
}

/*
 * Error step of the spreadsheet load in LabelTextSourceExcelFragment: it closes the loading dialog
 * opened at subscription and shows the throwable's message as a short toast.
 */
package com.symenex.gprinter.ui.fragment;

import io.reactivex.rxjava3.functions.Consumer;

import xyz.mxlei.mvvmx.utils.ToastUtils;

final class ShowErrorConsumer implements Consumer<Throwable> {
    final LabelTextSourceExcelFragment fragment;

    ShowErrorConsumer(LabelTextSourceExcelFragment fragment) {
        this.fragment = fragment;
    }

    public final void showError(Throwable it) {
        this.fragment.dismissDialog();
        ToastUtils.showShort(it.getMessage());
    }

    @Override
    public void accept(Throwable th) {
        showError(th);
    }
}

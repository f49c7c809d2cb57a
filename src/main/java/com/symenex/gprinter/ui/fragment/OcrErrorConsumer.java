/*
 * Ends a failed recognition: it prints the stack trace, deletes the capture file, closes the view
 * model's progress dialog and shows the error's message in a short toast.
 */
package com.symenex.gprinter.ui.fragment;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;

import xyz.mxlei.mvvmx.utils.ToastUtils;

final class OcrErrorConsumer implements Consumer<Throwable> {
    final File file;
    final LabelTextSourceNormalViewModel model;

    OcrErrorConsumer(File file, LabelTextSourceNormalViewModel model) {
        this.file = file;
        this.model = model;
    }

    private void handleOcrError(Throwable it) {
        it.printStackTrace();
        file.delete();
        model.dismissDialog();
        ToastUtils.showShort(it.getMessage());
    }

    @Override
    public void accept(Throwable it) {
        handleOcrError(it);
    }
}

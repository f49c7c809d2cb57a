/*
 * Turns each font download progress value into dialog text; the number is truncated to int, so
 * 42.9 shows as 42%.
 */
package com.symenex.gprinter.ui.viewmodel;

import io.reactivex.rxjava3.functions.Consumer;

final class FontDownloadProgressConsumer implements Consumer {
    final FontViewModel model;

    public final void showProgress(int i) {
        this.model.showDialog(i + "%");
    }

    FontDownloadProgressConsumer(FontViewModel fontViewModel) {
        this.model = fontViewModel;
    }

    @Override
    public void accept(Object obj) {
        showProgress(((Number) obj).intValue());
    }
}

/*
 * Error step for a font download: it dismisses the view model's loading dialog and shows a fixed
 * download-error toast; the throwable's own message is not shown.
 */
package com.symenex.gprinter.ui.viewmodel;

import com.symenex.gprinter.R;

import io.reactivex.rxjava3.functions.Consumer;

import xyz.mxlei.mvvmx.utils.ToastUtils;

final class FontDownloadErrorConsumer implements Consumer {
    final FontViewModel model;

    public final void showDownloadError(Throwable it) {
        this.model.dismissDialog();
        ToastUtils.showShort(R.string.font_download_error);
    }

    FontDownloadErrorConsumer(FontViewModel fontViewModel) {
        this.model = fontViewModel;
    }

    @Override
    public void accept(Object obj) {
        // The raw Consumer receives Object, so the value is cast to Throwable.
        showDownloadError((Throwable) obj);
    }
}

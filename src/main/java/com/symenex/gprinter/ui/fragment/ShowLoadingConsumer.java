/*
 * Subscription step of the spreadsheet load in LabelTextSourceExcelFragment. It opens the
 * fragment's dialog with the excel_parsing message. The completion handler or ShowErrorConsumer
 * closes the dialog.
 */
package com.symenex.gprinter.ui.fragment;

import com.symenex.gprinter.R;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

final class ShowLoadingConsumer implements Consumer<Disposable> {
    final LabelTextSourceExcelFragment fragment;

    ShowLoadingConsumer(LabelTextSourceExcelFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The Disposable is not used, and the dialog opens as soon as the load is subscribed.
     */
    public final void showLoading(Disposable it) {
        LabelTextSourceExcelFragment fragment = this.fragment;
        fragment.showDialog(fragment.getString(R.string.excel_parsing));
    }

    @Override
    public void accept(Disposable disposable) {
        showLoading(disposable);
    }
}

/*
 * Sets the progress dialog's first message when the print stream is subscribed, before any strip
 * is sent. It uses the same format and page counter as NextProgressUpdater.
 */
package com.symenex.gprinter.ui.viewmodel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.printing.LoadingDialog;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Arrays;

import org.reactivestreams.Subscription;

final class SubscribeProgressUpdater implements Consumer {
    final LoadingDialog dialog;
    final String progressFormat;
    final Ref.IntRef displayedPage;

    SubscribeProgressUpdater(LoadingDialog dialog, String progressFormat, Ref.IntRef displayedPage) {
        this.dialog = dialog;
        this.progressFormat = progressFormat;
        this.displayedPage = displayedPage;
    }

    public final void update(Subscription it) {
        Intrinsics.checkNotNullParameter(it, "it");
        LoadingDialog loadingDialog = this.dialog;
        // Unlike NextProgressUpdater it does not check isShowing, since onConfirm shows the dialog
        // just before subscribing. A displayedPage of 0 shows page 1.
        String text = String.format(this.progressFormat, Arrays.copyOf(new Object[]{this.displayedPage.element + 1}, 1));
        Intrinsics.checkNotNullExpressionValue(text, "format(this, *args)");
        loadingDialog.setMessageText(text);
    }

    @Override
    public void accept(Object value) {
        Subscription subscription = (Subscription) value;
        this.update(subscription);
    }
}

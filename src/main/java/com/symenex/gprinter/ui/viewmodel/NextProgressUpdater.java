/*
 * Refreshes the progress dialog's text after each strip is sent. It fills progressFormat with
 * displayedPage plus one and receives the Unit that PrinterSender returns.
 */
package com.symenex.gprinter.ui.viewmodel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.printing.LoadingDialog;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Arrays;

import kotlin.Unit;

final class NextProgressUpdater implements Consumer {
    final LoadingDialog dialog;
    final String progressFormat;
    final Ref.IntRef displayedPage;

    NextProgressUpdater(LoadingDialog dialog, String progressFormat, Ref.IntRef displayedPage) {
        this.dialog = dialog;
        this.progressFormat = progressFormat;
        this.displayedPage = displayedPage;
    }

    public final void update(Unit it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Writes only while the dialog is up; a dialog that is no longer showing is left
        // unchanged.
        if (this.dialog.isShowing()) {
            LoadingDialog loadingDialog = this.dialog;
            // With displayedPage 2 the format receives 3. Arrays.copyOf only builds the
            // one-element varargs array.
            String text = String.format(this.progressFormat, Arrays.copyOf(new Object[]{this.displayedPage.element + 1}, 1));
            Intrinsics.checkNotNullExpressionValue(text, "format(this, *args)");
            loadingDialog.setMessageText(text);
        }

    }

    @Override
    public void accept(Object value) {
        Unit unit = (Unit) value;
        this.update(unit);
    }
}

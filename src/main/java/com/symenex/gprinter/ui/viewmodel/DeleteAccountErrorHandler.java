/*
 * Error consumer that closes the model's progress dialog and shows a short toast from a fixed
 * string resource. DeleteConfirmConsumer attaches it to the label sync stream.
 */
package com.symenex.gprinter.ui.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import xyz.mxlei.mvvmx.utils.ToastUtils;

final class DeleteAccountErrorHandler implements Consumer {
  final AccountViewModel model;

  public final void showDeleteError(Throwable it) {
    Intrinsics.checkNotNullParameter(it, "it");
    this.model.dismissDialog();
    ToastUtils.showShort(2131820582);
  }

  DeleteAccountErrorHandler(AccountViewModel accountViewModel) {
    this.model = accountViewModel;
  }

  @Override
  public void accept(Object obj) {
    showDeleteError((Throwable) obj);
  }
}

/*
 * Consumer that finishes the account view model's screen on any response, without checking its
 * code. AccountViewModel runs it in doOnNext after checkSession.
 */
package com.symenex.gprinter.ui.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import com.symenex.gprinter.entity.http.response.HttpResponse;

import io.reactivex.rxjava3.functions.Consumer;

final class DeleteAccountFinisher implements Consumer {
  final AccountViewModel model;

  public final void onDeleted(HttpResponse it) {
    Intrinsics.checkNotNullParameter(it, "it");
    this.model.finish();
  }

  DeleteAccountFinisher(AccountViewModel accountViewModel) {
    this.model = accountViewModel;
  }

  @Override
  public void accept(Object obj) {
    onDeleted((HttpResponse) obj);
  }
}

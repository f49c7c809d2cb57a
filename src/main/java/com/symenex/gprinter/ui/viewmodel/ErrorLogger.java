/*
 * Stateless consumer shared through its single instance. It prints any error's stack trace;
 * AccountViewModel.logout uses it in doOnError.
 */
package com.symenex.gprinter.ui.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

final class ErrorLogger implements Consumer {
  public static final ErrorLogger instance = new ErrorLogger();

  public final void printError(Throwable it) {
    Intrinsics.checkNotNullParameter(it, "it");
    it.printStackTrace();
  }

  @Override
  public void accept(Object obj) {
    printError((Throwable) obj);
  }
}

/*
 * Stateless error consumer shared through its single instance. It prints the stack trace and
 * serves as the error callback for several AccountViewModel subscriptions.
 */
package com.symenex.gprinter.ui.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

final class ErrorPrinter implements Consumer {
  public static final ErrorPrinter instance = new ErrorPrinter();

  public final void printError(Throwable error) {
    Intrinsics.checkNotNullParameter(error, "error");
    error.printStackTrace();
  }

  @Override
  public void accept(Object obj) {
    printError((Throwable) obj);
  }
}

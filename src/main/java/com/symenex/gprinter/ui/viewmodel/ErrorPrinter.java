package com.symenex.gprinter.ui.viewmodel;

import collections.util.l_2;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Upload error consumer: only prints the stack trace, so the user sees no message.
 */
final class ErrorPrinter implements Consumer {
  public static final ErrorPrinter instance = new ErrorPrinter();

  public final void printError(Throwable error) {
    l_2.g(error, "error");
    error.printStackTrace();
  }

  @Override
  public void accept(Object obj) {
    printError((Throwable) obj);
  }
}

package com.symenex.gprinter.ui.viewmodel;

import collections.util.l_2;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Shared stateless consumer: only prints the stack trace.
 */
final class ErrorLogger implements Consumer {
  public static final ErrorLogger instance = new ErrorLogger();

  public final void printError(Throwable it) {
    l_2.g(it, "it");
    it.printStackTrace();
  }

  @Override
  public void accept(Object obj) {
    printError((Throwable) obj);
  }
}

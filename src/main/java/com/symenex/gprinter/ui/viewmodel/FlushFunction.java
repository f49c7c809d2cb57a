/*
 * Each RxJava item is turned into an int and passed to persist, which asks AppRepository to save
 * its settings, and the function then returns Kotlin's Unit.
 */
package com.symenex.gprinter.ui.viewmodel;

import app.config.AppRepository;

import io.reactivex.rxjava3.functions.Function;

import kotlin.Unit;

final class FlushFunction implements Function {
   public static final FlushFunction INSTANCE = new FlushFunction();

   public final void persist(int value) {
      AppRepository.INSTANCE.persistSettings();
   }

   @Override
   public Object apply(Object value) {
      this.persist(((Number)value).intValue());
      return Unit.INSTANCE;
   }
}

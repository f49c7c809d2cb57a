/*
 * Maps a logout response, whatever its code, to an Observable wrapping the database's
 * board-clearing Single. Local label boards are therefore cleared only after the logout call
 * emits. The resulting integer flows on to LocalChangedPoster.
 */
package com.symenex.gprinter.ui.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import com.symenex.gprinter.entity.http.response.HttpResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import app.config.AppRepository;

final class LogoutFlatMapper implements Function {
  public static final LogoutFlatMapper instance = new LogoutFlatMapper();

  public final ObservableSource logoutSource(HttpResponse it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return Observable.fromSingle(AppRepository.INSTANCE.getDatabase().clearLabelBoards());
  }

  @Override
  public Object apply(Object obj) {
    return logoutSource((HttpResponse) obj);
  }
}

/*
 * Consumer that posts a new LabelBoardLocalChangedEvent on the default RxBus for every value it
 * receives. The integer itself, which comes from clearing boards at logout, is ignored.
 */
package com.symenex.gprinter.ui.viewmodel;

import com.symenex.gprinter.entity.event.LabelBoardLocalChangedEvent;

import io.reactivex.rxjava3.functions.Consumer;

import xyz.mxlei.mvvmx.bus.RxBus;

final class LocalChangedPoster implements Consumer {
  public static final LocalChangedPoster instance = new LocalChangedPoster();

  public final void postLocalChanged(int it) {
    RxBus.getDefault().post(new LabelBoardLocalChangedEvent());
  }

  @Override
  public void accept(Object obj) {
    postLocalChanged(((Number) obj).intValue());
  }
}

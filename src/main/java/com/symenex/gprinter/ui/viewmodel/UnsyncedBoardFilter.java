/*
 * Function used in logout's map step. It turns the full board list into a new list holding only
 * the boards whose sync flag is false, in their original order. An empty result sends
 * DeleteConfirmConsumer to the plain logout dialog.
 */
package com.symenex.gprinter.ui.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import com.symenex.gprinter.entity.db.LabelBoardEntity;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

final class UnsyncedBoardFilter implements Function {
  public static final UnsyncedBoardFilter instance = new UnsyncedBoardFilter();

  // Keeps only the boards that are not yet synced.
  public final List filterUnsynced(List it) {
    Intrinsics.checkNotNullParameter(it, "it");
    Iterable boards = (Iterable) it;
    ArrayList destination = new ArrayList();
    for (Object element : boards) {
      LabelBoardEntity board = (LabelBoardEntity) element;
      if (!board.getSync()) {
        destination.add(element);
      }
    }
    return destination;
  }

  @Override
  public Object apply(Object obj) {
    return filterUnsynced((List) obj);
  }
}

package com.symenex.gprinter.ui.activity;

import excel.ExcelViewHelper;

public final class ExcelViewActivityListener implements ExcelViewHelper.ExcelSheetListener {
  /**
   * Set once in the constructor; the listener keeps this activity reachable.
   */
  public final ExcelViewActivity activity;

  public ExcelViewActivityListener(ExcelViewActivity activity) {
    this.activity = activity;
  }
}

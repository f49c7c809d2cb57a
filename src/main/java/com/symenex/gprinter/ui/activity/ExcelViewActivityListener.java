/*
 * Receives callbacks from a Tencent reader view for an Excel viewer screen and only logs them.
 */
package com.symenex.gprinter.ui.activity;

import com.tencent.smtt.sdk.TbsReaderView;

import xyz.mxlei.mvvmx.utils.KLog;

public final class ExcelViewActivityListener implements TbsReaderView.ReaderCallback {
  public final ExcelViewActivity activity;

  public ExcelViewActivityListener(ExcelViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCallBackAction(Integer action, Object param, Object result) {
    // Each callback is logged with its action, parameter and result; nothing else reacts to it.
    KLog.d("TbsReaderView callback " + action + " " + param + " " + result);
  }
}

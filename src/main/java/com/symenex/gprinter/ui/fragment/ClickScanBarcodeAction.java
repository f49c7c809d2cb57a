package com.symenex.gprinter.ui.fragment;

import android.view.View;

import q6.a_2;

/**
 * Slots 0 to 2 of a hold the view model, view and join point; d runs the clickScanBarcode body
 * with them.
 */
public class ClickScanBarcodeAction extends a_2 {

  public ClickScanBarcodeAction(Object[] args) {
    super(args);
  }

  @Override
  public Object d(Object[] args) {
    Object target = this.a[0];
    Object view = this.a[1];
    o6.a_2 joinPoint = (o6.a_2) this.a[2];
    LabelTextSourceNormalViewModel.clickScanBarcode_aroundBody0((LabelTextSourceNormalViewModel) target, (View) view, joinPoint);
    return null;
  }
}

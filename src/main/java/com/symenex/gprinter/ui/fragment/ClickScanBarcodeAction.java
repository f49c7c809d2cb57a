package com.symenex.gprinter.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Slots 0 to 2 of state hold the view model, view and join point; run runs the clickScanBarcode body
 * with them.
 */
public class ClickScanBarcodeAction extends AroundClosure {

  public ClickScanBarcodeAction(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object target = this.state[0];
    Object view = this.state[1];
    JoinPoint joinPoint = (JoinPoint) this.state[2];
    ((LabelTextSourceNormalViewModel) target).clickScanBarcode((View) view);
    return null;
  }
}

package com.symenex.gprinter.ui.fragment;

import q6.a_2;

/**
 * Slots 0 and 1 hold the view model and join point; d runs the pickImageFromGalleryLowSdk body.
 */
public class PickImageFromGalleryAction extends a_2 {

  public PickImageFromGalleryAction(Object[] args) {
    super(args);
  }

  @Override
  public Object d(Object[] args) {
    Object target = this.a[0];
    o6.a_2 joinPoint = (o6.a_2) this.a[1];
    LabelImageSelectViewModel.pickImageFromGalleryLowSdk_aroundBody0((LabelImageSelectViewModel) target, joinPoint);
    return null;
  }
}

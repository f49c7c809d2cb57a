package com.symenex.gprinter.ui.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Slots 0 and 1 hold the view model and join point; run runs the pickImageFromGalleryLowSdk body.
 */
public class PickImageFromGalleryAction extends AroundClosure {

  public PickImageFromGalleryAction(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object target = this.state[0];
    JoinPoint joinPoint = (JoinPoint) this.state[1];
    ((LabelImageSelectViewModel) target).pickImageFromGalleryLowSdk();
    return null;
  }
}

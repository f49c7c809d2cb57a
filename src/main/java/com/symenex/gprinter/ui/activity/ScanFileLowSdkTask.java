package com.symenex.gprinter.ui.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ScanFileLowSdkTask extends AroundClosure {
  public ScanFileLowSdkTask(Object[] state) {
    super(state);
  }

  /**
   * state[0] is the target activity and state[1] its join point; args is ignored and null is
   * always returned.
   */
  @Override
  public Object run(final Object[] args) {
    Object[] state = this.state;
    FileSelectActivity.scanFileLowSdk_aroundBody0(
        (FileSelectActivity) state[0], (JoinPoint) state[1]);
    return null;
  }
}

/*
 * AspectJ around-closure that, when run, calls scanFileLowSdk on the FileSelectActivity in state
 * slot zero, ignoring args.
 */
package com.symenex.gprinter.ui.activity;

import org.aspectj.runtime.internal.AroundClosure;

public class ScanFileLowSdkTask extends AroundClosure {
  public ScanFileLowSdkTask(Object[] state) {
    super(state);
  }

  @Override
  public Object run(final Object[] args) {
    // The closure returns null.
    Object[] state = this.state;
    ((FileSelectActivity) state[0]).scanFileLowSdk();
    return null;
  }
}

package com.symenex.gprinter.ui.viewmodel;

import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original method body with the captured arguments
public class PickImageFromGalleryAction extends AroundClosure {
    @Override
    public Object run(Object[] newArgs) {
        // state holds only the ScanLabelViewModel and the JoinPoint, so just indexes 0 and 1 are
        // read.
        Object[] closureState = this.state;
        ((ScanLabelViewModel) closureState[0]).pickImageFromGalleryLowSdk();
        return null;
    }

    public PickImageFromGalleryAction(Object[] state) {
        super(state);
    }
}

/*
 * Provides a closure for AspectJ around advice: when the advice proceeds, run calls
 * pickImageFromGalleryHighSdk on the view model captured in the closure state.
 */
package com.symenex.gprinter.ui.viewmodel;

import org.aspectj.runtime.internal.AroundClosure;

public class PickImageFromGalleryCall extends AroundClosure {
    public PickImageFromGalleryCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args parameter is ignored; the target comes from state, where slot 0 must hold a
        // ScanLabelViewModel or the cast fails.
        Object[] arr = this.state;
        ((ScanLabelViewModel) arr[0]).pickImageFromGalleryHighSdk();
        return null;
    }
}

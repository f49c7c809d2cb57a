package com.symenex.gprinter.ui.viewmodel;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TakePictureCall extends AroundClosure {
    public TakePictureCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Captured state order is view model, clicked view, join point; the args passed to run are
        // not read.
        Object[] arr = this.state;
        ScanLabelViewModel.takePicture_aroundBody4((ScanLabelViewModel) arr[0], (View) arr[1], (JoinPoint) arr[2]);
        return null;
    }
}

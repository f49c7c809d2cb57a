/*
 * Lets AspectJ around advice proceed with takePicture: run reads the view model from state slot 0
 * and the View argument from slot 1.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class TakePictureCall extends AroundClosure {
    public TakePictureCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] arr = this.state;
        ((ScanLabelViewModel) arr[0]).takePicture((View) arr[1]);
        // The wrapped call returns nothing, so null stands as the proceed result.
        return null;
    }
}

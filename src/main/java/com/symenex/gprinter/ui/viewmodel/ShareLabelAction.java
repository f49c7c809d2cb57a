package com.symenex.gprinter.ui.viewmodel;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original method body with the captured arguments
public class ShareLabelAction extends AroundClosure {
    @Override
    public Object run(Object[] newArgs) {
        // state holds the MainLocalViewModel, the View and the JoinPoint in that order; the casts
        // depend on it.
        Object[] closureState = this.state;
        ((MainLocalViewModel) closureState[0]).shareLabelLowSDK((View) closureState[1]);
        return null;
    }

    public ShareLabelAction(Object[] state) {
        super(state);
    }
}

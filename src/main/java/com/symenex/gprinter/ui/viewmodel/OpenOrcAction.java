package com.symenex.gprinter.ui.viewmodel;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original method body with the captured arguments
public class OpenOrcAction extends AroundClosure {
    @Override
    public Object run(Object[] newArgs) {
        // state holds the LabelFormCellViewModel, the View and the JoinPoint in that order; the
        // casts depend on it.
        Object[] closureState = this.state;
        ((LabelFormCellViewModel) closureState[0]).openOrc((View) closureState[1]);
        return null;
    }

    public OpenOrcAction(Object[] state) {
        super(state);
    }
}

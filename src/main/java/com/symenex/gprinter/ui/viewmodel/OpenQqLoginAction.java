package com.symenex.gprinter.ui.viewmodel;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original method body with the captured arguments
public class OpenQqLoginAction extends AroundClosure {
    @Override
    public Object run(Object[] newArgs) {
        // state holds the LoginViewModel, the View and the JoinPoint in that order; the casts
        // depend on it.
        Object[] closureState = this.state;
        ((LoginViewModel) closureState[0]).openQQLogin((View) closureState[1]);
        return null;
    }

    public OpenQqLoginAction(Object[] state) {
        super(state);
    }
}

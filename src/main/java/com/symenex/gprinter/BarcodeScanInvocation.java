/*
 * Runs the body of the permission-checked barcode scan launch when the aspect proceeds. It ignores
 * its own argument and unpacks the view model, context and join point from the state array
 * captured at construction.
 */
package com.symenex.gprinter;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BarcodeScanInvocation extends AroundClosure {
    @Override
    public Object run(Object[] arg) {
        Object[] args = this.state;
        MainMenuViewModel.openBarcodeScanActivity_aroundBody0((MainMenuViewModel) args[0], (Context) args[1], (JoinPoint) args[2]);
        return null;
    }

    public BarcodeScanInvocation(Object[] args) {
        super(args);
    }
}

package com.symenex.gprinter;

import android.content.Context;

import q6.a_2;

public class BarcodeScanInvocation extends a_2 {
    @Override
    public Object d(Object[] arg) {
        // The argument order must match the array built in openBarcodeScanActivity: view model,
        // context, join point.
        Object[] args = this.a;
        MainMenuViewModel.openBarcodeScanActivity_aroundBody0((MainMenuViewModel) args[0], (Context) args[1], (o6.a_2) args[2]);
        return null;
    }

    public BarcodeScanInvocation(Object[] args) {
        super(args);
    }
}

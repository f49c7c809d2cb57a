/*
 * Unpacks the closure state in a fixed slot order (view model, view, join point) and forwards it
 * to AccountViewModel's aroundBody0 static method.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original method body with the captured arguments
public class OpenAvatarSelectorAction extends AroundClosure {
    @Override
    public Object run(Object[] newArgs) {
        Object[] closureState = this.state;
        // newArgs is ignored, and null is returned because the target method returns nothing.
        AccountViewModel.openSelectAvatorLowSdk_aroundBody0((AccountViewModel) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }

    public OpenAvatarSelectorAction(Object[] state) {
        super(state);
    }
}

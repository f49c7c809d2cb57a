package com.symenex.gprinter.ui.fragment;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class ClickAddBackgroundAroundBody extends AroundClosure {
	public ClickAddBackgroundAroundBody(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// Reads the stored array state, not args. Order must be view model, View, then JoinPoint.
		((LabelMenu2ViewModel) state[0]).clickAddBackgroundLowSdk((View) state[1]);
		return null;
	}
}

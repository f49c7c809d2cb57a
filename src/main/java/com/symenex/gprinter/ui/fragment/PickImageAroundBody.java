package com.symenex.gprinter.ui.fragment;

import org.aspectj.runtime.internal.AroundClosure;

public class PickImageAroundBody extends AroundClosure {
	public PickImageAroundBody(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// Reads the stored array state, not args. state[0] is the view model and state[1] the JoinPoint.
		((LabelImageSelectViewModel) state[0]).pickImageFromGalleryHighSdk();
		return null;
	}
}

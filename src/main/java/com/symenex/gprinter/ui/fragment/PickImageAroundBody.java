package com.symenex.gprinter.ui.fragment;

import q6.a_2;

public class PickImageAroundBody extends a_2 {
	public PickImageAroundBody(Object[] args) {
		super(args);
	}

	@Override
	public Object d(Object[] args) {
		// Reads the stored array a, not args. a[0] is the view model and a[1] the o6.a_2.
		LabelImageSelectViewModel.pickImageFromGalleryHighSdk_aroundBody2(
				(LabelImageSelectViewModel) a[0], (o6.a_2) a[1]);
		return null;
	}
}

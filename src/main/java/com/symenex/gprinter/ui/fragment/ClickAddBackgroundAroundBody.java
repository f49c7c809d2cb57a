package com.symenex.gprinter.ui.fragment;

import android.view.View;

import q6.a_2;

public class ClickAddBackgroundAroundBody extends a_2 {
	public ClickAddBackgroundAroundBody(Object[] args) {
		super(args);
	}

	@Override
	public Object d(Object[] args) {
		// Reads the stored array a, not args. Order must be view model, View, then o6.a_2.
		LabelMenu2ViewModel.clickAddBackgroundLowSdk_aroundBody0(
				(LabelMenu2ViewModel) a[0], (View) a[1], (o6.a_2) a[2]);
		return null;
	}
}

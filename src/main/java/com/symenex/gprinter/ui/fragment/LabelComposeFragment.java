/*
 * Plain fragment for the label compose screen: it inflates its view and binds
 * LabelComposeViewModel under BR.viewModel, so the binding can reach that view model's postEvent.
 */
package com.symenex.gprinter.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.LabelComposeBinding;

import xyz.mxlei.mvvmx.base.BaseFragment;
import com.symenex.gprinter.BR;

public final class LabelComposeFragment extends BaseFragment<LabelComposeBinding, LabelComposeViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return 2131492960;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}

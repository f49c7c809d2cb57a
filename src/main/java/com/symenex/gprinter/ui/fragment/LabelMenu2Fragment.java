/*
 * Binds the second label-menu layout to LabelMenu2ViewModel through the viewModel data-binding
 * variable; all button logic lives in that view model, and this fragment adds no setup of its own.
 */
package com.symenex.gprinter.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.databinding.LabelMenu2BaseBinding;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;
import com.symenex.gprinter.base.BaseFragment;

public final class LabelMenu2Fragment extends BaseFragment<LabelMenu2BaseBinding, LabelMenu2ViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_label_menu2;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}

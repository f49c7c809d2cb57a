/*
 * Hosts the text style editor over a label LiveData passed in by the caller, inflating a fixed
 * layout and pushing each label value into its data binding.
 */
package com.symenex.gprinter.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import app.databinding.LabelTextStyleBinding;

import com.symenex.gprinter.entity.LabelText;

public final class LabelTextStyleFragment extends BaseLabelEditFragment<LabelText, LabelTextStyleBinding, LabelTextStyleViewModel> {

    public LabelTextStyleFragment(MutableLiveData<LabelText> label) {
        super(label);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return 2131492981;
    }

    @Override
    public void onChanged(LabelText value) {
        // Each new label goes into binding variable 8, so the bound views redraw with it.
        binding.setVariable(8, value);
    }
}

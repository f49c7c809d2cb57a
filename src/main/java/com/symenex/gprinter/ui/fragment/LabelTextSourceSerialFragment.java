/*
 * Hosts the serial text-source editor for a label. The shared LiveData label goes to the base
 * fragment, and the layout resource id selects its view. Each emitted label is bound into the
 * layout's data-binding variable so the view shows current values.
 */
package com.symenex.gprinter.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.symenex.gprinter.entity.LabelText;

import app.databinding.LabelTextSourceSerialBaseBinding;

public final class LabelTextSourceSerialFragment extends BaseLabelEditFragment<LabelText, LabelTextSourceSerialBaseBinding, LabelTextSourceSerialViewModel> {
    public LabelTextSourceSerialFragment(MutableLiveData<LabelText> label) {
        super(label);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return 2131492979;
    }

    @Override
    public void onChanged(LabelText value) {
        binding.setVariable(8, value);
    }
}

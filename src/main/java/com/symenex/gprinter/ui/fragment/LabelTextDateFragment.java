/*
 * Date page that heads the date label's tabs, backed by LabelTextDateViewModel. It is typed to
 * LabelText, so its view model checks for LabelDate before acting, and each value that arrives is
 * handed to the binding.
 */
package com.symenex.gprinter.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.databinding.LabelTextDateBinding;

import com.symenex.gprinter.entity.LabelText;

public final class LabelTextDateFragment
        extends BaseLabelEditFragment<LabelText, LabelTextDateBinding, LabelTextDateViewModel> {
    /**
     * LabelPropertyFragment finds this constructor by reflection, so its parameter must stay MutableLiveData.
     */
    public LabelTextDateFragment(MutableLiveData<LabelText> label) {
        // Hands the shared holder to the base class, so edits made here act on the same label as
        // the other tabs.
        super(label);
    }

    @Override
    public int initContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131492974;
    }

    @Override
    public void onChanged(LabelText text) {
        // 8: id of the layout's label variable
        binding.setVariable(8, text);
    }
}

/*
 * Page for choosing the type of a shape label, backed by LabelShapeTypeViewModel. Each time a
 * LabelShape value arrives, it is handed to the binding so the layout reflects the current shape.
 */
package com.symenex.gprinter.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.databinding.LabelShapeTypeBaseBinding;

import com.symenex.gprinter.entity.LabelShape;
import com.symenex.gprinter.ui.viewmodel.LabelShapeTypeViewModel;

public final class LabelShapeTypeFragment
        extends BaseLabelEditFragment<LabelShape, LabelShapeTypeBaseBinding, LabelShapeTypeViewModel> {
    /**
     * LabelPropertyFragment finds this exact constructor by reflection, so its parameter type must
     * stay MutableLiveData.
     */
    public LabelShapeTypeFragment(MutableLiveData<LabelShape> label) {
        // Hands the shared holder to the base class, so edits made on this page act on the same
        // label as the other tabs.
        super(label);
    }

    @Override
    public int initContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each page class in this package returns a different content-view id here.
        return 2131492973;
    }

    @Override
    public void onChanged(LabelShape labelShape) {
        // 8: id of the layout's label variable
        binding.setVariable(8, labelShape);
    }
}

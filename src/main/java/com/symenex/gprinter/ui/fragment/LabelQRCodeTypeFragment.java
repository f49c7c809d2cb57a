/*
 * Page for the QR code type settings in the label property tabs, backed by
 * LabelQrcodeTypeViewModel. Each time a label value arrives, it is handed to the binding so the
 * layout reads the latest LabelQRCode object.
 */
package com.symenex.gprinter.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.databinding.AbstractQrcodeTypeBinding;

import com.symenex.gprinter.entity.LabelQRCode;
import com.symenex.gprinter.ui.viewmodel.LabelQrcodeTypeViewModel;

public final class LabelQRCodeTypeFragment
        extends BaseLabelEditFragment<LabelQRCode, AbstractQrcodeTypeBinding, LabelQrcodeTypeViewModel> {
    /**
     * LabelPropertyFragment finds this exact constructor by reflection, so its parameter type must
     * stay MutableLiveData.
     */
    public LabelQRCodeTypeFragment(MutableLiveData<LabelQRCode> label) {
        // Hands the shared holder to the base class, so edits made on this page act on the same
        // label as the other tabs.
        super(label);
    }

    @Override
    public int initContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each page class in this package returns a different content-view id here.
        return 2131492971;
    }

    @Override
    public void onChanged(LabelQRCode labelQRCode) {
        // 8: id of the layout's label variable
        binding.setVariable(8, labelQRCode);
    }
}

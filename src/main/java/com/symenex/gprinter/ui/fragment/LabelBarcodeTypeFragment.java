/*
 * Hosts the barcode type editor: it passes the shared label LiveData to its base class and, on
 * every label change, rebinds the LabelBarcode as binding variable 8 so the type, width and
 * text-size controls reflect it.
 */
package com.symenex.gprinter.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.symenex.gprinter.entity.LabelBarcode;

import app.databinding.LabelBarcodeTypeBinding;

public final class LabelBarcodeTypeFragment extends BaseLabelEditFragment<LabelBarcode, LabelBarcodeTypeBinding, LabelBarcodeTypeViewModel> {

    public LabelBarcodeTypeFragment(MutableLiveData label) {
        super(label);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return 2131492959;
    }

    @Override
    public void onChanged(LabelBarcode value) {
        binding.setVariable(8, value);
    }
}

/*
 * Hosts the barcode style editor: the fragment hands the shared label LiveData to its base class
 * and, each time the label changes, sets the new LabelBarcode on its binding as variable 8 so the
 * bound views show it.
 */
package com.symenex.gprinter.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.symenex.gprinter.entity.LabelBarcode;

import app.databinding.LabelBarcodeStyleBinding;

public final class LabelBarcodeStyleFragment extends BaseLabelEditFragment<LabelBarcode, LabelBarcodeStyleBinding, LabelBarcodeStyleViewModel> {

    public LabelBarcodeStyleFragment(MutableLiveData label) {
        super(label);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return 2131492958;
    }

    @Override
    public void onChanged(LabelBarcode value) {
        // The same LabelBarcode object is passed on each change, so edits made in place by the
        // view model appear here too.
        binding.setVariable(8, value);
    }
}

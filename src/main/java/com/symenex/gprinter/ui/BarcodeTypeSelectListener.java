package com.symenex.gprinter.ui;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * The chosen barcode type sets the format, pattern and length limit of the barcode dialog's
 * input: fixed-length types take only that many digits.
 */
class BarcodeTypeSelectListener implements AdapterView.OnItemSelectedListener {
    private final CustomLabelActivity activity;
    private final Spinner spinner;
    private final EditText editText;

    BarcodeTypeSelectListener(CustomLabelActivity activity, Spinner spinner, EditText editText) {
        this.activity = activity;
        this.spinner = spinner;
        this.editText = editText;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.setBarcodeTypeByIndex(position);
        if (activity.barcodeLength != -1) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(activity.barcodeLength)});
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            editText.setFilters(new InputFilter[0]);
        }
        editText.setHint(activity.limitMessage);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

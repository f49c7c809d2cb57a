/*
 * Edits a code label's encoding type and color. A single-choice dialog lists four encodings,
 * writes the picked one into the current label and saves it. A radio-group listener forwards color
 * choices to the base class's labelColorChange.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.app.Application;
import android.view.View;
import android.widget.RadioGroup;

import kotlin.collections.ArraysKt;

import app.printing.SelectListDialog;

import com.symenex.gprinter.entity.LabelQRCode;

import io.reactivex.rxjava3.functions.BiFunction;

import com.symenex.base.util.ContextUtilKt;
import androidx.fragment.app.FragmentActivity;

public final class LabelQrcodeTypeViewModel extends BaseLabelEditViewModel<LabelQRCode>  {

    private final RadioGroup.OnCheckedChangeListener onColorChanged;
    public LabelQrcodeTypeViewModel(Application app) {
        super(app);
        onColorChanged = (group, checkedId) -> labelColorChange(checkedId);
    }
    /**
     * Opens the encoding picker with the label's current type preselected. An unknown or missing
     * type gives indexOf -1, which falls back to index 0, QRcode.
     */
    public final void clickBarcodeType(View v) {

        String[] types = { "QRcode", "PDF417", "DATA Matrix", "GS1 DATA Matrix" };
        LabelQRCode value = getLabel().getValue();
        int selectedIndex = ArraysKt.indexOf(types, value != null ? value.getEncodeType() : null);
        new SelectListDialog()
                .setItems(ArraysKt.toList(types))
                .setSingleSelection(selectedIndex == -1 ? 0 : selectedIndex)
                .setSelectionFilter((BiFunction<SelectListDialog, Integer, Boolean>) (dialog, which) -> {
                    LabelQRCode val = this.getLabel().getValue();
                    if (val != null) {
                        // which indexes the same types array the dialog list was built from, so
                        // the stored name always matches one of the four entries; the save runs
                        // even when no label is loaded.
                        val.setEncodeType(types[(int) which]);
                    }
                    this.saveLabelChanged();
                    return (Boolean) false;
                })
                .show(((FragmentActivity) ContextUtilKt.findActivity(v.getContext())).getSupportFragmentManager(), null);
    }

    public final RadioGroup.OnCheckedChangeListener getOnColorChanged() {
        return this.onColorChanged;
    }
}

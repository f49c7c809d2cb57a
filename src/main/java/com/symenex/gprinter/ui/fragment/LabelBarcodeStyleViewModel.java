/*
 * Turns radio-group selections for a barcode's text position, text alignment and colour into label
 * edits. The position and alignment listeners map the checked view id to a fixed string, write it
 * onto the current LabelBarcode from getLabel() and call saveLabelChanged. The colour listener
 * hands the id straight to labelColorChange in the base view model. The getters expose the three
 * listeners for binding.
 */
package com.symenex.gprinter.ui.fragment;

import android.app.Application;
import android.widget.RadioGroup;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelBarcode;
import com.symenex.gprinter.ui.viewmodel.BaseLabelEditViewModel;

import java.util.Objects;

public final class LabelBarcodeStyleViewModel extends BaseLabelEditViewModel<LabelBarcode> {

    /**
     * Any id other than the none and top buttons becomes BOTTOM, including -1, which RadioGroup
     * reports when its selection is cleared.
     */
    private final RadioGroup.OnCheckedChangeListener onTextLocationChanged = (group,checkedId)->{
        String value;
        switch (checkedId){
            default:
                value="BOTTOM";
                break;
            case R.id.radio_barcode_text_none:
                value="NONE";
                break;
            case R.id.radio_barcode_text_top:
                value="TOP";
                break;
        }
        // Saves only when the mapped string differs from the stored one, so checking the button
        // that already matches the label does nothing. With no label the stored side is null, so
        // saveLabelChanged still runs with nothing written.
        if (!Objects.equals(getLabel().getValue()!=null?getLabel().getValue().getTextLocation():null,value)){
            LabelBarcode o = getLabel().getValue();
            if (o!=null){
                o.setTextLocation(value);
            }
            saveLabelChanged();
        }
    };

    /**
     * Unmatched ids fall back to JUSTIFY; for example, a cleared group (-1) stores JUSTIFY.
     */
    private final RadioGroup.OnCheckedChangeListener onTextAlignChanged = (group,checkedId)->{
        String value;
        switch (checkedId){
            case R.id.radio_align_center:
                value="CENTER";
                break;
            case R.id.radio_align_left:
                value="LEFT";
                break;
            case R.id.radio_align_right:
                value="RIGHT";
                break;
            default:
                value="JUSTIFY";
                break;
        }
        // Same guard as for text location: the label is written and saved only when the alignment
        // string actually changes.
        if (!Objects.equals(getLabel().getValue()!=null?getLabel().getValue().getTextAlignment():null,value)){
            LabelBarcode o = getLabel().getValue();
            if (o!=null){
                o.setTextAlignment(value);
            }
            saveLabelChanged();
        }
    };

    public LabelBarcodeStyleViewModel(Application app) {
        super(app);
    }

    /**
     * Colour mapping lives in labelColorChange, which receives the raw checked id.
     */
    private final RadioGroup.OnCheckedChangeListener onColorChanged = (group,checkedId)->{
        labelColorChange(checkedId);
    };

    public final RadioGroup.OnCheckedChangeListener getOnColorChanged() {
        return onColorChanged;
    }

    public final RadioGroup.OnCheckedChangeListener getOnTextAlignChanged() {
        return onTextAlignChanged;
    }

    public final RadioGroup.OnCheckedChangeListener getOnTextLocationChanged() {
        return onTextLocationChanged;
    }
}

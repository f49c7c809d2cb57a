/*
 * Handles clicks on the serial editor for a text label. Content, increment, prefix and suffix are
 * each edited in an input dialog limited to a length range of 0 to 15, written onto the current
 * label and saved through saveLabelChanged. Each listener reads the label again when its dialog
 * finishes, so it edits whatever label the LiveData holds at that moment.
 */
package com.symenex.gprinter.ui.fragment;

import android.app.Application;
import android.text.InputType;
import android.view.View;

import app.printing.InputDialog;

import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.ui.viewmodel.BaseLabelEditViewModel;

import kotlin.text.StringsKt;

public final class LabelTextSourceSerialViewModel extends BaseLabelEditViewModel<LabelText> {
    public LabelTextSourceSerialViewModel(Application app) {
        super(app);
    }

    public void clickTextContent(View v) {
        LabelText label = getLabel().getValue();
        new InputDialog(v.getContext()).setLengthRange(0, 15)
                .setInputText(label != null ? label.getContent() : null)
                .setDoneListener((Object t) -> { String txt = (String) t;
                    // Empty content is ignored, so the label keeps its old value.
                    if (txt.length() > 0) {
                        LabelText current = getLabel().getValue();
                        if (current != null) current.setContent(txt);
                        saveLabelChanged();
                    }
                })
                .show();
    }

    public void clickSerialIncrement(View v) {
        LabelText label = getLabel().getValue();
        Integer inc = label != null ? label.getInc() : null;
        new InputDialog(v.getContext()).setLengthRange(0, 15)
                .setInputText(inc != null ? inc.toString() : null)
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setDoneListener((Object t) -> { String txt = (String) t;
                    // Text outside the int range, such as 9999999999, makes parseInt throw; the
                    // exception is printed and neither the increment change nor the save happens.
                    try {
                        // Empty input leaves the increment unchanged and saves nothing.
                        if (txt.length() > 0) {
                            LabelText current = getLabel().getValue();
                            if (current != null) current.setInc(Integer.parseInt(txt));
                            saveLabelChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .show();
    }

    public void clickTextPrefix(View v) {
        LabelText label = getLabel().getValue();
        new InputDialog(v.getContext()).setLengthRange(0, 15)
                .setInputText(label != null ? label.getPrefix() : null)
                .setDoneListener((Object t) -> { String txt = (String) t;
                    LabelText current = getLabel().getValue();
                    // The prefix is trimmed and saved even when empty, so input of only spaces
                    // clears it; for example " A- " is stored as "A-".
                    if (current != null) current.setPrefix(StringsKt.trim((CharSequence) txt).toString());
                    saveLabelChanged();
                })
                .show();
    }

    public void clickTextSuffix(View v) {
        LabelText label = getLabel().getValue();
        new InputDialog(v.getContext()).setLengthRange(0, 15)
                .setInputText(label != null ? label.getSuffix() : null)
                .setDoneListener((Object t) -> { String txt = (String) t;
                    LabelText current = getLabel().getValue();
                    // The suffix is trimmed the same way as the prefix, so blank input clears the
                    // suffix.
                    if (current != null) current.setSuffix(StringsKt.trim((CharSequence) txt).toString());
                    saveLabelChanged();
                })
                .show();
    }
}

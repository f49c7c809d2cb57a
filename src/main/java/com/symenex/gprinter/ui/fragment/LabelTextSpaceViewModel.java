/*
 * Turns seek bar positions into letter and line spacing on the shared label, and opens an input
 * dialog to edit its text. Each seek handler rounds its value to one decimal and writes it to the
 * label in the base class's LiveData only when it differs. It then sets the LiveData again so
 * observers see the change made in place.
 */
package com.symenex.gprinter.ui.fragment;

import android.app.Application;
import android.view.View;

import app.printing.InputDialog;

import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.ui.viewmodel.BaseLabelEditViewModel;

import java.util.Locale;

import androidx.databinding.adapters.SeekBarBindingAdapter;

public final class LabelTextSpaceViewModel extends BaseLabelEditViewModel<LabelText> {

    private final SeekBarBindingAdapter.OnProgressChanged onLetterSpaceChanged;
    private final SeekBarBindingAdapter.OnProgressChanged onLineSpaceChanged;

    public final SeekBarBindingAdapter.OnProgressChanged getOnLetterSpaceChanged() {
        return onLetterSpaceChanged;
    }
    public final SeekBarBindingAdapter.OnProgressChanged getOnLineSpaceChanged() {
        return onLineSpaceChanged;
    }

    public LabelTextSpaceViewModel(Application app) {
        super(app);
        onLetterSpaceChanged = (seekBar, progress, fromUser) -> {
            // Locale.US keeps the decimal point as '.', so parseFloat can read the string back,
            // and the format rounds half-up: progress 37 gives 0.74, formatted "0.7", parsed 0.7f.
            String value = String.format(Locale.US, "%.1f", progress / 50.0F);
            float space = Float.parseFloat(value);
            LabelText label = getLabel().getValue();
            Float current = (label != null) ? label.getLetterSpace() : null;
            // A null label or a different value leads to a refresh, while an equal value does
            // nothing.
            if (current == null || current != space) {
                if (label != null) {
                    label.setLetterSpace(space);
                }
                // Setting the same object again makes LiveData notify its observers, since the
                // setter only changed the label in place.
                getLabel().setValue(getLabel().getValue());
            }
        };
        onLineSpaceChanged = (seekBar, progress, fromUser) -> {
            // Offset by 0.5, so progress 0 gives 0.5 and progress 37 gives 1.24, shown as "1.2".
            String value = String.format(Locale.US, "%.1f", progress / 50.0F + 0.5F);
            float space = Float.parseFloat(value);
            LabelText label = getLabel().getValue();
            Float current = (label != null) ? label.getLineSpace() : null;
            if (current == null || current != space) {
                if (label != null) {
                    label.setLineSpace(space);
                }
                getLabel().setValue(getLabel().getValue());
            }
        };
    }

    public final void clickTextContent(View v) {
        LabelText label = getLabel().getValue();
        Integer contentType = (label != null) ? label.getContentType() : null;
        // The dialog opens only when the content type is neither 3 nor 1, and a missing label or
        // type still opens it.
        if ((contentType == null || contentType != 3) && (contentType == null || contentType != 1)) {
            new InputDialog(v.getContext())
                    .setInputText((label != null) ? label.getContent() : null)
                    .setTextChangeListener((Object t) -> { String text = (String) t;
                        // Empty input is ignored, which leaves the content as it was.
                        if (text.length() > 0) {
                            LabelText lbl = getLabel().getValue();
                            if (lbl != null) {
                                lbl.setContent(text);
                            }
                            getLabel().setValue(getLabel().getValue());
                        }
                    })
                    .show();
        }
    }
}

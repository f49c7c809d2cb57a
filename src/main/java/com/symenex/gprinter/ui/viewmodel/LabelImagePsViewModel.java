/*
 * Specializes the shared label-edit view model for LabelImage and exposes one RadioGroup listener
 * that forwards the checked button id to labelColorChange.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.app.Application;
import android.widget.RadioGroup;

import com.symenex.gprinter.entity.LabelImage;

public final class LabelImagePsViewModel extends BaseLabelEditViewModel<LabelImage> {
    private final RadioGroup.OnCheckedChangeListener onColorChanged;

    public final RadioGroup.OnCheckedChangeListener getOnColorChanged() {
        return this.onColorChanged;
    }

    public LabelImagePsViewModel(Application app) {
        super(app);
        // Created once in the constructor, so the getter always returns the same listener
        // instance.
        this.onColorChanged = (radioGroup, checkedId) -> {
            LabelImagePsViewModel.this.labelColorChange(checkedId);
        };
    }
}

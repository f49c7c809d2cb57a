/*
 * A label-edit view model for the text-source screen that adds no members and takes all its
 * behavior from BaseLabelEditViewModel.
 */
package com.symenex.gprinter.ui.fragment;

import android.app.Application;

import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.ui.viewmodel.BaseLabelEditViewModel;

public final class LabelTextSourceViewModel extends BaseLabelEditViewModel<LabelText> {

    public LabelTextSourceViewModel(Application app) {
        super(app);
    }

}

/*
 * View model for the text font page, typed to LabelText; it adds nothing to BaseLabelEditViewModel
 * beyond passing it the Application.
 */
package com.symenex.gprinter.ui.fragment;

import android.app.Application;

import androidx.annotation.NonNull;

import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.ui.viewmodel.BaseLabelEditViewModel;

public final class LabelTextFontViewModel extends BaseLabelEditViewModel<LabelText> {
    public LabelTextFontViewModel(@NonNull Application application) {
        super(application);
    }
}

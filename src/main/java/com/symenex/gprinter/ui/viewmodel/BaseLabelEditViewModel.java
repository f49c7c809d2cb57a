/*
 * Base view model for editing one kind of label: the label LiveData is supplied from outside
 * through setLabel, and edits are pushed back to observers and announced on the shared RxBus.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.symenex.gprinter.entity.Label;
import com.symenex.gprinter.entity.event.LabelBoardEvent;

import xyz.mxlei.mvvmx.base.BaseViewModel;
import xyz.mxlei.mvvmx.bus.RxBus;

public class BaseLabelEditViewModel<T extends Label> extends BaseViewModel {
    /**
     * Null until setLabel is called; every method below reads it, so setLabel must come first.
     */
    public MutableLiveData<T> label;

    public BaseLabelEditViewModel(Application app) {
        super(app);
    }

    public final MutableLiveData<T> getLabel() {
        return this.label;
    }

    public final void labelColorChange(int checkedId) {
        // Only a checked id equal to the constant gives color 1; any other id gives 0.
        int color = checkedId == 2131296436 ? 1 : 0;
        // An unchanged colour does nothing, so no notify and no event happen.
        if (getLabel().getValue().getColor() != color) {
            getLabel().getValue().setColor(color);
            saveLabelChanged();
        }
    }

    public final void notifyLabelChanged() {
        // Setting the same object again makes LiveData notify observers even though the label was
        // only changed in place.
        getLabel().setValue(getLabel().getValue());
    }

    public final void saveLabelChanged() {
        notifyLabelChanged();
        // Event 33 with the remaining constructor arguments left at their defaults
        RxBus.getDefault().post(new LabelBoardEvent(33, null, null));
    }

    public final void setLabel(MutableLiveData<T> observableLiveData) {
        this.label = observableLiveData;
    }
}

/*
 * Holds the state of a label being edited: the LabelBoardEntity set by the caller, a size text as
 * LiveData and a name as a data-binding observable field, both starting empty.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.symenex.gprinter.entity.db.LabelBoardEntity;

import xyz.mxlei.mvvmx.base.BaseViewModel;

public final class LabelEditViewModel extends BaseViewModel {

    /**
     * Null until setLabelEntity is called; it is public, so callers can also read or replace it
     * directly.
     */
    public LabelBoardEntity labelEntity;
    private final MutableLiveData<String> labelSize = new MutableLiveData<>("");
    private final ObservableField<String> labelName = new ObservableField<>("");

    public final LabelBoardEntity getLabelEntity() {
        return this.labelEntity;
    }

    public final void setLabelEntity(LabelBoardEntity labelBoardEntity) {
        this.labelEntity = labelBoardEntity;
    }

    public final MutableLiveData<String> getLabelSize() {
        return this.labelSize;
    }

    public final ObservableField<String> getLabelName() {
        return this.labelName;
    }

    public LabelEditViewModel(Application app) {
        super(app);
    }
}

/*
 * Copies one cell of a spreadsheet row into a label's content, then puts the label back into the
 * view model's LiveData so that observers such as the bound layout redraw.
 */
package com.symenex.gprinter.ui.fragment;

import androidx.lifecycle.MutableLiveData;

import com.symenex.gprinter.entity.LabelText;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

final class ContentUpdateConsumer implements Consumer<List<String>> {
    final int index;
    final LabelText text;
    final LabelTextSourceExcelViewModel viewModel;

    ContentUpdateConsumer(LabelText text, int index, LabelTextSourceExcelViewModel labelTextSourceExcelViewModel) {
        this.text = text;
        this.index = index;
        this.viewModel = labelTextSourceExcelViewModel;
    }

    public final void updateContent(List<String> it) {
        // The index is the column captured when the read started. A row shorter than index + 1
        // makes get throw IndexOutOfBoundsException.
        this.text.setContent(it.get(this.index));
        MutableLiveData<LabelText> label = this.viewModel.getLabel();
        // LiveData notifies observers even when the same object is set again, so this re-triggers
        // binding. It runs on the main thread because the read observes there.
        label.setValue(this.text);
    }

    @Override
    public void accept(List<String> list) {
        updateContent(list);
    }
}

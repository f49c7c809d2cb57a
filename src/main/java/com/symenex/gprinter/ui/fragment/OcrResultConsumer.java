/*
 * Ends a successful recognition on the main thread. The capture file is deleted and the progress
 * dialog is closed before the text is applied, so both happen even when the text is blank.
 */
package com.symenex.gprinter.ui.fragment;

import com.symenex.gprinter.entity.LabelText;

import kotlin.text.StringsKt;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;

final class OcrResultConsumer implements Consumer<String> {
    final File file;
    final LabelTextSourceNormalViewModel model;

    OcrResultConsumer(File file, LabelTextSourceNormalViewModel model) {
        this.file = file;
        this.model = model;
    }

    private void handleOcrResult(String it) {
        file.delete();
        model.dismissDialog();
        // The raw result replaces the content only when its trimmed form is non-empty;
        // otherwise nothing is saved.
        if (StringsKt.trim((CharSequence) it).toString().length() > 0) {
            // saveLabelChanged still runs when the label is null; the text is stored untrimmed, so
            // " A1 " is saved as " A1 ".
            LabelText label = model.getLabel().getValue();
            if (label != null) label.setContent(it);
            model.saveLabelChanged();
        }
    }

    @Override
    public void accept(String it) {
        handleOcrResult(it);
    }
}

package com.symenex.gprinter.ui;

import android.view.View;
import android.widget.TextView;

/**
 * A tap on a text element selects it; a tap on the selected one opens its text dialog.
 */
class TextClickListener implements View.OnClickListener {
    private final CustomLabelActivity activity;
    private final TextView textView;

    TextClickListener(CustomLabelActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        if (textView.getBackground() != null) {
            activity.showAddTextDialog(textView);
        } else {
            activity.clearSelection();
            activity.highlightView(textView);
        }
    }
}

package com.symenex.gprinter.ui;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.symenex.gprinter.ui.view.LabelTextView;
import com.symenex.gprinter.util.TemplateParser;

/**
 * Takes the text dialog: a new text element at the top left (with its unit), or the edited
 * element updated. Scale n is spinner position n - 1; the style is the position itself.
 */
class TextConfirmListener implements DialogInterface.OnClickListener {
    private final CustomLabelActivity activity;
    private final EditText textEdit;
    private final EditText sizeEdit;
    private final Spinner scaleXSpinner;
    private final Spinner scaleYSpinner;
    private final Spinner fontStyleSpinner;
    private final Spinner fontTypeSpinner;
    private final View view;

    TextConfirmListener(CustomLabelActivity activity, EditText textEdit, EditText sizeEdit, Spinner scaleXSpinner,
                        Spinner scaleYSpinner, Spinner fontStyleSpinner, Spinner fontTypeSpinner, View view) {
        this.activity = activity;
        this.textEdit = textEdit;
        this.sizeEdit = sizeEdit;
        this.scaleXSpinner = scaleXSpinner;
        this.scaleYSpinner = scaleYSpinner;
        this.fontStyleSpinner = fontStyleSpinner;
        this.fontTypeSpinner = fontTypeSpinner;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String text = textEdit.getText().toString();
        if (text.length() == 0) {
            return;
        }
        String size = sizeEdit.getText().toString().trim();
        int textSize = size.length() == 0 ? 12 : Integer.parseInt(size);
        int scaleX = scaleXSpinner.getSelectedItemPosition() + 1;
        int scaleY = scaleYSpinner.getSelectedItemPosition() + 1;
        int fontStyle = fontStyleSpinner.getSelectedItemPosition();
        String fontType = String.valueOf(fontTypeSpinner.getSelectedItem());
        if (view == null) {
            LabelTextView textView = (LabelTextView) activity.createTextView(text, textSize, fontStyle, fontType, scaleX, scaleY, 0);
            activity.printParameter.addUnit(TemplateParser.createTscUnit(text, 0, fontType, 0, 0, scaleX, scaleY, Gravity.LEFT));
            activity.labelLayout.addView(textView);
            activity.clearSelection();
            activity.highlightView(textView);
        } else {
            LabelTextView textView = (LabelTextView) view;
            textView.setText(text);
            textView.setTextSize(textSize);
            textView.setScaleX(scaleX);
            textView.setScaleY(scaleY);
            textView.setTypeface(activity.createTypeface(fontType), fontStyle);
            textView.setFontStyle(fontStyle);
            textView.setFontType(fontType);
        }
    }
}

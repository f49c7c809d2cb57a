/*
 * Opens a numeric input dialog when the index text is tapped. The dialog is prefilled with the
 * seek bar's current value and bounded by its min and max, and the typed number is applied through
 * SelectPrintIndexView.setIndexValue.
 */
package com.symenex.gprinter.ui.widget;

import android.text.InputType;
import android.view.View;

import app.printing.InputDialog;

class IndexInputClickListener implements View.OnClickListener {
    final SelectPrintIndexView indexView;

    IndexInputClickListener(SelectPrintIndexView view) {
        indexView = view;
    }

    @Override
    public void onClick(View view) {
        InputDialog dialog = new InputDialog(view.getContext());
        dialog.setValueRange((int) indexView.seekBar.getMin(), (int) indexView.seekBar.getMax());
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER);
        dialog.setMessage(view.getContext().getString(2131820949));
        dialog.setDoneListener(indexStr -> applyTypedIndex((String) indexStr));
        dialog.getEditText().setText(String.valueOf(indexView.seekBar.getProgress()));
        dialog.show();
    }

    private void applyTypedIndex(String indexStr) {
        try {
            // Empty or non-numeric text throws here and is only logged.
            int index = Integer.parseInt(indexStr);

            // Re-entering the current index does nothing, so no change event is posted; values
            // outside the seek bar range are dropped by setIndexValue.
            if (index != indexView.seekBar.getProgress()) {
                indexView.setIndexValue(index, true);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}

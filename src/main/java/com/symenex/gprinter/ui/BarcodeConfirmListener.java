package com.symenex.gprinter.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.symenex.gprinter.R;
import com.symenex.gprinter.util.BarcodeUtil;
import com.symenex.gprinter.util.MessageUtil;

/**
 * Takes the barcode dialog: the content must fit the chosen type's pattern; the barcode is then
 * added, or the edited one redrawn, sized to its number of characters on the label.
 */
class BarcodeConfirmListener implements DialogInterface.OnClickListener {
    private final CustomLabelActivity activity;
    private final EditText editText;
    private final View view;

    BarcodeConfirmListener(CustomLabelActivity activity, EditText editText, View view) {
        this.activity = activity;
        this.editText = editText;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String number = editText.getText().toString().trim();
        BarcodeFormat format = activity.barcodeFormat;
        if (format == null || number.length() == 0
                || (activity.barcodeRegex.length() > 0 && !BarcodeUtil.matches(number, activity.barcodeRegex))) {
            MessageUtil.show(activity, activity.getString(R.string.str_barcode_number_error));
            return;
        }
        int imgWidth = (int) (number.length() * 2.31 * (activity.labelPixelWidth / (activity.labelWidthMm * 8))) * 8;
        int imgHeight = imgWidth / 3;
        float scaleX = view == null ? 1f : view.getScaleX();
        float scaleY = view == null ? 1f : view.getScaleY();
        activity.addOrUpdateBarcode(view, format, number, imgWidth, imgHeight, scaleX, scaleY, true);
    }
}

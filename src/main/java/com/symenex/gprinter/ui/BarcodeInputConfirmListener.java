package com.symenex.gprinter.ui;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.symenex.gprinter.R;
import com.symenex.gprinter.util.MessageUtil;

/**
 * Redraws the barcode with the typed content at the size it is shown.
 */
class BarcodeInputConfirmListener implements DialogInterface.OnClickListener {
    private final DisplayBarCodeActivity activity;
    private final EditText editText;

    BarcodeInputConfirmListener(DisplayBarCodeActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Drawable current = activity.barcodeImageView.getDrawable();
        if (current == null) {
            return;
        }
        try {
            activity.drawBarcode(activity.barcodeFormat, editText.getText().toString(), current.getIntrinsicWidth(),
                    current.getIntrinsicHeight(), activity.barcodeFormat != BarcodeFormat.QR_CODE);
        } catch (WriterException | IllegalArgumentException e) {
            Log.e("DisplayBarCodeActivity", "draw barcode failed", e);
            MessageUtil.show(activity, activity.getString(R.string.str_input_barcode_correctly));
        }
    }
}

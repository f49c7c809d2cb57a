package com.symenex.gprinter.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.symenex.gprinter.util.DensityUtils;

/**
 * Takes the QR code dialog: a QR code of half of 200 dp is added, or the edited one redrawn.
 */
class QrConfirmListener implements DialogInterface.OnClickListener {
    private final CustomLabelActivity activity;
    private final EditText editText;
    private final View view;

    QrConfirmListener(CustomLabelActivity activity, EditText editText, View view) {
        this.activity = activity;
        this.editText = editText;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String content = editText.getText().toString();
        if (content.length() == 0) {
            return;
        }
        int side = (int) (DensityUtils.dp2px(activity, 200.0F) * 0.5);
        float scaleX = view == null ? 1f : view.getScaleX();
        float scaleY = view == null ? 1f : view.getScaleY();
        activity.addOrUpdateBarcode(view, BarcodeFormat.QR_CODE, content, side, side, scaleX, scaleY, false);
    }
}

package com.symenex.gprinter.ui;

import android.view.View;

import com.google.zxing.BarcodeFormat;

/**
 * A tap on a barcode or QR code element selects it; a tap on the selected one opens its barcode
 * or QR code dialog.
 */
class BarcodeClickListener implements View.OnClickListener {
    private final CustomLabelActivity activity;
    private final BarcodeFormat format;

    BarcodeClickListener(CustomLabelActivity activity, BarcodeFormat format) {
        this.activity = activity;
        this.format = format;
    }

    @Override
    public void onClick(View v) {
        if (v.getBackground() == null) {
            activity.clearSelection();
            activity.highlightView(v);
        } else if (format == BarcodeFormat.QR_CODE) {
            activity.showQrDialog(v);
        } else {
            activity.showBarcodeDialog(v);
        }
    }
}

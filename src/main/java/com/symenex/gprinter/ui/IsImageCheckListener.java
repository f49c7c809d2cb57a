package com.symenex.gprinter.ui;

import android.widget.CompoundButton;

/**
 * Whether the QR code is printed as a picture instead of a printer QR command.
 */
class IsImageCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final DisplayBarCodeActivity activity;

    IsImageCheckListener(DisplayBarCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.isImageMode = isChecked;
    }
}

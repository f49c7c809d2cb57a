package com.symenex.gprinter.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.symenex.gprinter.util.PrinterLanguage;

/**
 * "action.device.receipt.response": the receipt printer has printed a copy, so the next copy of
 * the free-form label is sent until all copies are out.
 */
class ResponseReceiver extends BroadcastReceiver {
    private final CustomLabelActivity activity;

    ResponseReceiver(CustomLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (activity.escCommand != null && activity.escCopies < activity.copies) {
            activity.escCopies++;
            activity.sendData(activity.escCommand.b(), PrinterLanguage.ESC);
        }
    }
}

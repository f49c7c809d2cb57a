/*
 * Turns the barcode scan screen into an activity-result contract: launching needs no input, and
 * the reply becomes the string in the "barcode_result" extra, or null when the scan did not
 * succeed.
 */
package com.symenex.gprinter.ui.fragment;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.symenex.gprinter.ui.activity.BarcodeScanActivity;

public final class BarcodeScanContract extends ActivityResultContract<Void, String> {
    @Override
    public Intent createIntent(Context context, Void input) {
        return buildScanIntent(context, input);
    }

    /**
     * Builds an explicit intent for the scan activity; createIntent delegates here, and the Void
     * input is ignored.
     */
    public Intent buildScanIntent(Context context, Void input) {
        return new Intent(context, BarcodeScanActivity.class);
    }

    @Override
    public String parseResult(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK, so a cancelled scan or a reply without an intent yields null,
        // which the caller treats as no result.
        if (resultCode != -1 || intent == null) {
            return null;
        }
        return intent.getStringExtra("barcode_result");
    }

    BarcodeScanContract() {
    }
}

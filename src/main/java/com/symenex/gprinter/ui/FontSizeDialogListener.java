package com.symenex.gprinter.ui;

import android.content.DialogInterface;
import android.util.TypedValue;

/**
 * Applies the chosen font size: entry n prints at n + 1 times and shows the text that much
 * larger; the line and character limits follow.
 */
class FontSizeDialogListener implements DialogInterface.OnClickListener {
    private final SimpleLabelEditActivity activity;

    FontSizeDialogListener(SimpleLabelEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        float baseSize = activity.contentEditText.getTextSize() / activity.multiplier;
        activity.fontMultiplier = com.gprinter.b.o.values()[which];
        activity.multiplier = which + 1;
        activity.contentEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize * activity.multiplier);
        activity.updateTextLimits();
    }
}

package com.symenex.gprinter.ui;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

import com.symenex.gprinter.R;
import com.symenex.gprinter.util.MessageUtil;
import com.symenex.gprinter.util.PrinterLanguage;

import java.io.IOException;

/**
 * Saves the label under the typed name (Label/<name>.plist) as a receipt or label template.
 */
class SaveConfirmListener implements DialogInterface.OnClickListener {
    private final SimpleLabelEditActivity activity;
    private final EditText nameEditText;

    SaveConfirmListener(SimpleLabelEditActivity activity, EditText nameEditText) {
        this.activity = activity;
        this.nameEditText = nameEditText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = nameEditText.getText().toString().trim();
        if (name.length() == 0) {
            MessageUtil.show(activity, activity.getString(R.string.str_save_failure));
            return;
        }
        try {
            if (activity.printerLanguage == PrinterLanguage.ESC) {
                activity.saveEscTemplate(name);
            } else {
                activity.saveTscTemplate(name);
            }
        } catch (IOException e) {
            Log.e("SimpleLabelEditActivity", "save failed", e);
            MessageUtil.show(activity, activity.getString(R.string.str_save_failure));
        }
    }
}

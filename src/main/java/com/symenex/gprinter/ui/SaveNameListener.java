package com.symenex.gprinter.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.symenex.gprinter.R;
import com.symenex.gprinter.util.MessageUtil;
import com.symenex.gprinter.util.PrinterLanguage;
import com.symenex.gprinter.util.TemplateParser;

import java.io.File;

/**
 * Saves the free-form label (its units, already taken from the views) under the typed name
 * (Custom/<name>.plist).
 */
class SaveNameListener implements DialogInterface.OnClickListener {
    private final CustomLabelActivity activity;
    private final EditText editText;

    SaveNameListener(CustomLabelActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = editText.getText().toString().trim();
        String path = "Custom" + File.separator + name + ".plist";
        boolean saved = name.length() > 0 && (activity.printerLanguage == PrinterLanguage.ESC
                ? TemplateParser.saveEscTemplate(activity, activity.printParameter, path)
                : TemplateParser.saveTscTemplate(activity, activity.printParameter, path));
        MessageUtil.show(activity, activity.getString(saved ? R.string.str_save_success : R.string.str_save_failure));
    }
}

package com.symenex.gprinter.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.symenex.gprinter.R;
import com.symenex.gprinter.model.PrinterParameter;
import com.symenex.gprinter.util.MessageUtil;
import com.symenex.gprinter.util.TemplateParser;

import java.io.File;

/**
 * Saves the shown receipt template under the typed name (Template/<name>.plist), where the saved
 * labels list finds it.
 */
class SaveEscClickListener implements DialogInterface.OnClickListener {
    private final TemplateActivity activity;
    private final EditText nameEditText;
    private final PrinterParameter printerParameter;

    SaveEscClickListener(TemplateActivity activity, EditText nameEditText, PrinterParameter printerParameter) {
        this.activity = activity;
        this.nameEditText = nameEditText;
        this.printerParameter = printerParameter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = nameEditText.getText().toString().trim();
        boolean saved = name.length() > 0 && TemplateParser.saveEscTemplate(activity, printerParameter,
                "Template" + File.separator + name + ".plist");
        MessageUtil.show(activity, activity.getString(saved ? R.string.str_save_success : R.string.str_save_failure));
    }
}

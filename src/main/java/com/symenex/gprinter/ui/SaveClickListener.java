package com.symenex.gprinter.ui;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.EditText;

import com.symenex.gprinter.R;
import com.symenex.gprinter.model.PrinterParameter;
import com.symenex.gprinter.util.BitmapSaver;
import com.symenex.gprinter.util.MessageUtil;
import com.symenex.gprinter.util.PrinterLanguage;
import com.symenex.gprinter.util.TemplateParser;

import java.io.File;
import java.io.IOException;

/**
 * Saves the shown picture under the typed name: the picture as Image/<name>.png and a template
 * Image/<name>.plist whose picture unit points at it, with the current print settings.
 */
class SaveClickListener implements DialogInterface.OnClickListener {
    private final ImageActivity activity;
    private final EditText nameEditText;

    SaveClickListener(ImageActivity activity, EditText nameEditText) {
        this.activity = activity;
        this.nameEditText = nameEditText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = nameEditText.getText().toString().trim();
        if (name.length() == 0 || activity.imageView.getDrawable() == null) {
            MessageUtil.show(activity, activity.getString(R.string.str_save_failure));
            return;
        }
        File folder = new File(activity.getFilesDir(), "Image");
        File picture = new File(folder, name + ".png");
        Bitmap bitmap = BitmapSaver.drawableToBitmap(activity.imageView.getDrawable());
        boolean esc = activity.printerType == PrinterLanguage.ESC;
        PrinterParameter template = activity.printerParameter != null ? activity.printerParameter
                : esc ? TemplateParser.createEscParameter(activity) : TemplateParser.createTscParameter(activity);
        boolean saved;
        try {
            folder.mkdirs();
            BitmapSaver.save(activity, bitmap, picture.getPath());
            template.getUnit().clear();
            template.addUnit(TemplateParser.createPictureUnit(picture.getPath(), 16, 0));
            String path = "Image" + File.separator + name + ".plist";
            saved = esc ? TemplateParser.saveEscTemplate(activity, template, path)
                    : TemplateParser.saveTscTemplate(activity, template, path);
        } catch (IOException e) {
            Log.e("ImageActivity", "save failed", e);
            saved = false;
        }
        MessageUtil.show(activity, activity.getString(saved ? R.string.str_save_success : R.string.str_save_failure));
    }
}

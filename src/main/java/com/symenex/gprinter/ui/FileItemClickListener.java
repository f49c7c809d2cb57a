package com.symenex.gprinter.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.symenex.gprinter.R;
import com.symenex.gprinter.model.PrinterParameter;
import com.symenex.gprinter.util.MessageUtil;
import com.symenex.gprinter.util.TemplateParser;

import java.io.File;
import java.util.Map;

/**
 * Saved labels: "." goes up a folder, a folder is opened, and a .plist file reopens the editor
 * that saved it (by the folder it lies in) with its path ("plist") and language ("type").
 */
class FileItemClickListener implements AdapterView.OnItemClickListener {
    private final SavedActivity activity;

    FileItemClickListener(SavedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, String> entry = activity.fileEntries.get(position);
        File file = new File(activity.currentPath, entry.get("key_path"));
        if (!file.getName().endsWith(".plist")) {
            activity.openPath(file.getPath());
            return;
        }
        PrinterParameter template;
        try {
            template = TemplateParser.parse(activity, file.getPath());
        } catch (Exception e) {
            MessageUtil.show(activity, activity.getString(R.string.str_parse_file_error));
            return;
        }
        Class<?> editor = editorFor(file.getParentFile().getName());
        Intent intent = new Intent(activity, editor);
        intent.putExtra("type", template.getType());
        if (editor == TemplateActivity.class) {
            intent.putExtra("remote", "");
            intent.putExtra("fileName", file.getPath());
        } else {
            intent.putExtra("plist", file.getPath());
        }
        activity.startActivity(intent);
    }

    /** The editor whose save listener writes into this folder of the files folder. */
    static Class<?> editorFor(String folder) {
        switch (folder) {
            case "BarCode":
                return DisplayBarCodeActivity.class;
            case "Image":
                return ImageActivity.class;
            case "Custom":
                return CustomLabelActivity.class;
            case "Template":
                return TemplateActivity.class;
            default:
                return SimpleLabelEditActivity.class;
        }
    }
}

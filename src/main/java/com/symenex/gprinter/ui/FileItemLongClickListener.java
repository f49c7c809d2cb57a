package com.symenex.gprinter.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.symenex.gprinter.R;

import java.io.File;
import java.util.Map;

/**
 * A long press on a saved label (not on "." or a folder) asks whether to delete it, then deletes
 * the file and reloads the folder.
 */
class FileItemLongClickListener implements AdapterView.OnItemLongClickListener {
    private final SavedActivity activity;

    FileItemLongClickListener(SavedActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, String> entry = activity.fileEntries.get(position);
        final File file = new File(activity.currentPath, entry.get("key_path"));
        if (!file.getName().endsWith(".plist")) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setTitle(entry.get("key_name"))
                .setMessage(R.string.delete_label)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        file.delete();
                        activity.openPath(activity.currentPath);
                    }
                })
                .setNegativeButton(R.string.str_cancel, null)
                .show();
        return true;
    }
}

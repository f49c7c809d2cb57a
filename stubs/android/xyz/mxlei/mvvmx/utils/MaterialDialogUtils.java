package xyz.mxlei.mvvmx.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Stand-in for xyz.mxlei.mvvmx.utils.MaterialDialogUtils of the MVVM framework xyz.mxlei.mvvmx (no
 * registry serves it): builders of common dialogs.
 */
public final class MaterialDialogUtils {
    private MaterialDialogUtils() {
    }

    /** @return a builder of a dialog with the given title and text, for the caller to add buttons to */
    public static MaterialDialog.Builder showBasicDialog(Context context, String title, String content) {
        return new MaterialDialog.Builder(context).title(title).content(content);
    }
}

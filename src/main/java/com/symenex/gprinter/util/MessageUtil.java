package com.symenex.gprinter.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.symenex.gprinter.R;

/**
 * Short messages of the older screens: a toast for a text or a printer result code, a snackbar on
 * a view, and the "not connected" notice for a printer. The screens call the same toast under
 * several names (show, showMessage, showMsg, showToast).
 */
public class MessageUtil {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, com.gprinter.b.h result) {
        show(context, com.gprinter.b.g.a(result));
    }

    public static void show(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    /** The printer with this id is not connected. */
    public static void showNotConnected(Context context, int printerId) {
        show(context, context.getString(R.string.str_state_disconnected) + " (" + printerId + ")");
    }

    public static void showMessage(Context context, String message) {
        show(context, message);
    }

    public static void showMessage(Context context, int printerId) {
        showNotConnected(context, printerId);
    }

    public static void showMsg(Context context, String message) {
        show(context, message);
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }
}

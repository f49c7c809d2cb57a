package com.symenex.gprinter.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The printer model chosen on the settings screen: its name (matched against the ESC and TSC
 * patterns) and its position in array_printer_model.
 */
public class PrefsUtil {
    private static final String PREFS = "printer_model";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveSelectedPrinter(Context context, String name) {
        prefs(context).edit().putString("printer_name", name).apply();
    }

    public static void saveSelectedPosition(Context context, int position) {
        prefs(context).edit().putInt("printer_position", position).apply();
    }

    public static String getPrinterModelName(Context context) {
        return prefs(context).getString("printer_name", "");
    }

    public static int getPrinterModelIndex(Context context) {
        return prefs(context).getInt("printer_position", 0);
    }
}

package com.symenex.gprinter.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Print settings edited by the ESC and TSC mode pages of the settings screen and read by the
 * editors. Label (TSC) values: size in mm, gap, density, speed (1-based), reference and offsets,
 * shift, copies ("print") and the modes of tear, cutter, beep and cash drawer. Receipt (ESC)
 * values: paper width in mm, copies and the modes of cutter, cash drawer and beep. A mode is 0
 * off, 1 with the print job, 2 after it. The screens read some values under several names.
 */
public class PrefsStore {
    public static final String PREFS = "print_settings";

    /** The label keys and their defaults, in the order the TSC page shows them. */
    public static final String[] LABEL_KEYS = {"width", "height", "gap", "density", "speed", "reference_x",
            "reference_y", "left_offset", "top_offset", "shift", "print", "tear", "cutter", "beep", "cash"};
    public static final int[] LABEL_DEFAULTS = {40, 30, 2, 8, 4, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0};

    /** The receipt keys and their defaults, in the order the ESC page shows them. */
    public static final String[] RECEIPT_KEYS = {"receipt_width", "receipt_copies", "receipt_cutter",
            "receipt_cash", "receipt_beep"};
    public static final int[] RECEIPT_DEFAULTS = {58, 1, 0, 0, 0};

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static int get(Context context, String key, String[] keys, int[] defaults) {
        for (int i = 0; i < keys.length; i++) {
            if (keys[i].equals(key)) {
                return prefs(context).getInt(key, defaults[i]);
            }
        }
        throw new IllegalArgumentException(key);
    }

    private static int label(Context context, String key) {
        return get(context, key, LABEL_KEYS, LABEL_DEFAULTS);
    }

    private static int receipt(Context context, String key) {
        return get(context, key, RECEIPT_KEYS, RECEIPT_DEFAULTS);
    }

    /** Label width and height in mm. */
    public static int[] getLabelSize(Context context) {
        return new int[] {label(context, "width"), label(context, "height")};
    }

    /** Every label value as text, by key. */
    public static Map<String, String> getLabelSettings(Context context) {
        Map<String, String> settings = new HashMap<>();
        for (String key : LABEL_KEYS) {
            settings.put(key, String.valueOf(label(context, key)));
        }
        return settings;
    }

    /** reference_x, reference_y, left_offset and top_offset of the label. */
    public static Map<String, Integer> getReferenceOffsets(Context context) {
        Map<String, Integer> offsets = new HashMap<>();
        for (String key : new String[] {"reference_x", "reference_y", "left_offset", "top_offset"}) {
            offsets.put(key, label(context, key));
        }
        return offsets;
    }

    public static int getReceiptWidth(Context context) {
        return receipt(context, "receipt_width");
    }

    public static int getReceiptCopies(Context context) {
        return receipt(context, "receipt_copies");
    }

    public static int getReceiptCutter(Context context) {
        return receipt(context, "receipt_cutter");
    }

    public static int getReceiptCashDrawer(Context context) {
        return receipt(context, "receipt_cash");
    }

    public static int getReceiptBeep(Context context) {
        return receipt(context, "receipt_beep");
    }
}

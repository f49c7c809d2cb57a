package ui.setting;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The label sizes ("widthxheight" in mm) the settings screen offers: the all_size list saved in the
 * tscsetting table, or the built-in sizes while nothing is saved. Position 6, the default size of
 * a new table, is 60x30.
 */
public class LabelSizeStore {
    private static final String[] DEFAULT_SIZES = {"25x15", "30x20", "30x30", "40x20", "40x30", "50x30",
            "60x30", "60x40", "70x50", "80x50", "100x100"};

    /**
     * A new list each call, so the caller may add to it.
     */
    public static List<String> getLabelSizes(Context context) {
        List<String> sizes = new ArrayList<>();
        PrinterDbHelper helper = new PrinterDbHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query("tscsetting", new String[]{"all_size"}, null, null, null, null, null);
        if (cursor.moveToFirst() && cursor.getString(0) != null) {
            for (String size : cursor.getString(0).split("\\|")) {
                if (!size.isEmpty()) {
                    sizes.add(size);
                }
            }
        }
        cursor.close();
        helper.close();
        if (sizes.isEmpty()) {
            sizes.addAll(Arrays.asList(DEFAULT_SIZES));
        }
        return sizes;
    }
}

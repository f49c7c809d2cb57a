package ui.setting;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database of the printer settings: the tscsetting table holds one row of label (TSC) settings,
 * written by TscSettingFragment. all_size lists every label size, each followed by "|"; size is the
 * position of the current one in that list.
 */
public class PrinterDbHelper extends SQLiteOpenHelper {

    public PrinterDbHelper(Context context) {
        super(context, "gprinter_setting.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tscsetting (_id INTEGER PRIMARY KEY AUTOINCREMENT, size INTEGER, gap TEXT,"
                + " gap_offset INTEGER, speed INTEGER, density INTEGER, shift INTEGER, reference_x INTEGER,"
                + " reference_y INTEGER, print TEXT, left_offset INTEGER, top_offset INTEGER, all_size TEXT,"
                + " tear INTEGER, cutter INTEGER, cash INTEGER, beep INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // only version 1 exists
    }
}

package ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import ui.setting.PrintSettings;

/**
 * Single-choice list of a setting. The chosen item is shown in target and kept by type: 4 label
 * size (settings.size; sizeFields get its width and height), 5 cutter, 6 buzzer, 7 cash box (the
 * position in settings), 12 response mode, 102 compression, 103 print speed (the position in the
 * "gprinter_sharedprf" preferences). The current choice is checked; a tap chooses and closes.
 */
public class ChoiceDialog {

    public static void show(final Context context, final int type, final CharSequence[] items, String title,
                            String negative, String positive, final PrintSettings settings,
                            final TextView target, final EditText... sizeFields) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, current(context, type, settings), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        choose(context, type, items, which, settings, target, sizeFields);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(negative, null);
        if (positive != null) {
            builder.setPositiveButton(positive, null);
        }
        builder.show();
    }

    private static String prefKey(int type) {
        switch (type) {
            case 12:
                return "is_open_continuity";
            case 102:
                return "is_open_compression";
            case 103:
                return "speed_mode";
            default:
                return null;
        }
    }

    private static int current(Context context, int type, PrintSettings settings) {
        switch (type) {
            case 4:
                return settings.size == null ? -1 : Integer.parseInt(settings.size);
            case 5:
                return settings.cutter;
            case 6:
                return settings.beep;
            case 7:
                return settings.cash;
            default:
                return context.getSharedPreferences("gprinter_sharedprf", Context.MODE_PRIVATE).getInt(prefKey(type), 0);
        }
    }

    private static void choose(Context context, int type, CharSequence[] items, int which, PrintSettings settings,
                               TextView target, EditText... sizeFields) {
        switch (type) {
            case 4:
                settings.size = String.valueOf(which);
                // "40x30" fills width 40 and height 30
                String[] splits = items[which].toString().split("x");
                if (splits.length == 2 && sizeFields.length == 2) {
                    sizeFields[0].setText(splits[0]);
                    sizeFields[1].setText(splits[1]);
                }
                break;
            case 5:
                settings.cutter = which;
                break;
            case 6:
                settings.beep = which;
                break;
            case 7:
                settings.cash = which;
                break;
            default:
                context.getSharedPreferences("gprinter_sharedprf", Context.MODE_PRIVATE).edit()
                        .putInt(prefKey(type), which).apply();
                break;
        }
        target.setText(items[which]);
    }
}

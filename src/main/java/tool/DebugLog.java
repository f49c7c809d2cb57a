package tool;

import android.util.Log;

/**
 * Debug lines of the settings screens, to logcat.
 */
public class DebugLog {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}

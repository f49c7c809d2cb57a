package xyz.mxlei.mvvmx.utils;

import android.util.Log;

/**
 * Stand-in for xyz.mxlei.mvvmx.utils.KLog of the MVVM framework xyz.mxlei.mvvmx (no registry serves
 * it): logs to android.util.Log, under the tag "KLog" when none is given. A Throwable among the
 * arguments is logged with its stack trace.
 */
public final class KLog {
    private static final String TAG = "KLog";

    private KLog() {
    }

    public static void d(Object msg) {
        log(Log.DEBUG, TAG, msg);
    }

    public static void d(String tag, Object... objects) {
        log(Log.DEBUG, tag, objects);
    }

    public static void i(Object msg) {
        log(Log.INFO, TAG, msg);
    }

    public static void i(String tag, Object... objects) {
        log(Log.INFO, tag, objects);
    }

    public static void w(String tag, Object... objects) {
        log(Log.WARN, tag, objects);
    }

    public static void e(Object msg) {
        log(Log.ERROR, TAG, msg);
    }

    public static void e(String tag, Object... objects) {
        log(Log.ERROR, tag, objects);
    }

    private static void log(int priority, String tag, Object... objects) {
        StringBuilder message = new StringBuilder();
        if (objects != null) {
            for (Object object : objects) {
                if (message.length() > 0) {
                    message.append(' ');
                }
                message.append(object instanceof Throwable ? Log.getStackTraceString((Throwable) object) : String.valueOf(object));
            }
        }
        Log.println(priority, tag == null ? TAG : tag, message.toString());
    }
}

package util;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Log of the printer SDK. Off until setEnabled(true, dir); with a directory the lines are also
 * appended to printer.log in it.
 */
public class PrinterLog {
    private static final String TAG = "PrinterSDK";
    private static boolean enabled = false;
    private static File logFile;

    public static synchronized void setEnabled(boolean enabled, File fileDir) {
        PrinterLog.enabled = enabled;
        logFile = null;
        if (enabled && fileDir != null && (fileDir.isDirectory() || fileDir.mkdirs())) {
            logFile = new File(fileDir, "printer.log");
        }
    }

    public static void verbose(String tag, String msg) {
        write(Log.VERBOSE, tag, msg);
    }

    public static void debug(String msg) {
        write(Log.DEBUG, TAG, msg);
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void warn(String msg) {
        write(Log.WARN, TAG, msg);
    }

    public static void warn(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    public static void error(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void error(String tag, Throwable e) {
        write(Log.ERROR, tag, stackTrace(e));
    }

    public static void exception(String tag, Throwable e) {
        error(tag, e);
    }

    protected static String stackTrace(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    protected static synchronized void write(int priority, String tag, String msg) {
        if (!enabled) return;
        Log.println(priority, tag, String.valueOf(msg));
        if (logFile == null) return;
        // 每行：时间 标签: 内容
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(time + " " + tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.e(TAG, "write log file failed", e);
        }
    }
}

package com.prideza.sdk2;

import util.PrinterLog;

import java.io.File;

/** SDK 日志，写入 util.PrinterLog */
class Logger extends PrinterLog {
    private static final String TAG = "PrinterSDK";

    public static void setEnable(boolean enable, File file) {
        setEnabled(enable, file);
    }

    public static void debug(String tag, String msg) {
        write(android.util.Log.DEBUG, tag, msg);
    }

    public static void debug(String tag, Throwable e) {
        write(android.util.Log.DEBUG, tag, stackTrace(e));
    }

    public static void error(String msg) {
        error(TAG, msg);
    }
}

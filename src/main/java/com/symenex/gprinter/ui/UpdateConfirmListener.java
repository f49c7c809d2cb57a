package com.symenex.gprinter.ui;

import android.content.DialogInterface;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The update is accepted on the about screen: the APK is downloaded (unless a file of that version
 * is already there) and handed to AboutHandlerCallback, which starts the installer. Also holds the
 * update server's addresses and the plain HTTP reads both update flows use.
 */
class UpdateConfirmListener implements DialogInterface.OnClickListener {
    static final String UPDATE_URL = "http://www.printer-vendor.example/androidupdate/";
    static final String VERSION_URL = UPDATE_URL + "androidversion.json";

    private final AboutActivity activity;
    private final String apkName;
    private final int version;
    private final String orientation;

    UpdateConfirmListener(AboutActivity activity, String apkName, int version, String orientation) {
        this.activity = activity;
        this.apkName = apkName;
        this.version = version;
        this.orientation = orientation;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        final File apk = new File(activity.getExternalCacheDir(), apkName);
        if (apk.exists() && activity.isApkVersionMatch(apk, version)) {
            activity.handler.sendMessage(Message.obtain(activity.handler, AboutHandlerCallback.INSTALL, apk.getPath()));
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (download(apkUrl(orientation, apkName), apk)) {
                    activity.handler.sendMessage(Message.obtain(activity.handler, AboutHandlerCallback.INSTALL, apk.getPath()));
                } else {
                    activity.handler.sendEmptyMessage(AboutHandlerCallback.FAILED);
                }
            }
        }).start();
    }

    /** The APK lies in the folder of its screen orientation when the version list names one. */
    static String apkUrl(String orientation, String apkName) {
        return orientation == null || orientation.length() == 0
                ? UPDATE_URL + apkName : UPDATE_URL + orientation + "/" + apkName;
    }

    /** The body of a GET as UTF-8 text, or null when the request fails. */
    static String fetchText(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                InputStream in = connection.getInputStream();
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                copy(in, out);
                in.close();
                return out.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Saves the body of a GET to the file; false (and no file) when it fails. */
    static boolean download(String url, File file) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return false;
                }
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(file);
                try {
                    copy(in, out);
                } finally {
                    in.close();
                    out.close();
                }
                return true;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}

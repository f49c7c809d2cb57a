package com.symenex.gprinter.ui;

import android.content.DialogInterface;

import java.io.File;

/**
 * The update is accepted: installs the new APK, downloading it first unless a file of that
 * version is already there. Returning from the installer opens the main screen (request 1).
 */
class HomeUpdateConfirmListener implements DialogInterface.OnClickListener {
    private final HomeActivity activity;
    private final String apkName;
    private final int version;
    private final String orientation;

    HomeUpdateConfirmListener(HomeActivity activity, String apkName, int version, String orientation) {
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
            activity.installApk(apk.getPath());
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean done = UpdateConfirmListener.download(UpdateConfirmListener.apkUrl(orientation, apkName), apk);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (done) {
                            activity.installApk(apk.getPath());
                        } else {
                            activity.openMainActivity();
                        }
                    }
                });
            }
        }).start();
    }
}

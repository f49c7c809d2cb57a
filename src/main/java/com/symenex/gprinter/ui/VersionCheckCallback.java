package com.symenex.gprinter.ui;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.symenex.gprinter.R;
import com.symenex.gprinter.model.Update;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

/**
 * Answer of the about screen's update check: the first entry of the version list is compared with
 * the installed version (AboutActivity.checkVersion).
 */
class VersionCheckCallback extends BaseHttpRequestCallback<String> {
    private final AboutActivity activity;

    VersionCheckCallback(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        if (TextUtils.isEmpty(response)) {
            return;
        }
        Update[] updates = new Gson().fromJson(response, Update[].class);
        if (updates == null || updates.length == 0) {
            return;
        }
        Update update = updates[0];
        String orientation = update.getOrientation() == null ? null
                : update.getOrientation().get(activity.getString(R.string.update_version_orientation));
        try {
            activity.checkVersion(Integer.parseInt(update.getVerCode()), update.getVerName(), update.getApkname(), orientation);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        Toast.makeText(activity, R.string.str_occur_exception, Toast.LENGTH_SHORT).show();
    }
}

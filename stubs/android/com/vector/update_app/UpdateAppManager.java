package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

/**
 * Stand-in for com.vector.update_app.UpdateAppManager (update-app library, no registry serves it):
 * asks the update URL through the HttpManager (GET or POST), hands the answer to
 * UpdateCallback.parseJson and, when the bean says there is an update, offers it in a dialog whose
 * button opens the APK URL. A forced update (constraint) cannot be dismissed.
 */
public class UpdateAppManager {
    private static final String TAG = "UpdateAppManager";
    private final Builder builder;

    private UpdateAppManager(Builder builder) {
        this.builder = builder;
    }

    public void checkNewApp(final UpdateCallback callback) {
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                UpdateAppBean bean = callback.parseJson(result);
                if (bean != null && bean.isUpdate()) {
                    showUpdateDialog(bean);
                }
            }

            @Override
            public void onError(String error) {
                Log.w(TAG, "update check failed: " + error);
            }
        };
        if (builder.post) {
            builder.httpManager.asyncPost(builder.updateUrl, new HashMap<>(), answer);
        } else {
            builder.httpManager.asyncGet(builder.updateUrl, new HashMap<>(), answer);
        }
    }

    private void showUpdateDialog(final UpdateAppBean bean) {
        final Activity activity = builder.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        StringBuilder message = new StringBuilder();
        if (!TextUtils.isEmpty(bean.getTargetSize())) {
            message.append(bean.getTargetSize()).append('\n');
        }
        if (!TextUtils.isEmpty(bean.getUpdateLog())) {
            message.append(bean.getUpdateLog());
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle(bean.getNewVersion())
                .setMessage(message)
                .setCancelable(!bean.isConstraint())
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getApkFileUrl())));
                    } catch (ActivityNotFoundException | NullPointerException e) {
                        Log.w(TAG, "cannot open " + bean.getApkFileUrl(), e);
                    }
                });
        if (builder.topPic != 0) {
            dialog.setIcon(builder.topPic);
        }
        if (!bean.isConstraint()) {
            dialog.setNegativeButton(android.R.string.cancel, null);
        }
        dialog.show();
    }

    public static class Builder {
        private Activity activity;
        private String updateUrl;
        private boolean post;
        private int topPic;
        private HttpManager httpManager;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        /** @param topPic the picture shown on top of the update dialog */
        public Builder setTopPic(int topPic) {
            this.topPic = topPic;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}

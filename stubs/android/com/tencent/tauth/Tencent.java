package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for com.tencent.tauth.Tencent (QQ open SDK, no registry serves it). There is no QQ
 * sign-in here: no session is ever valid, login reports an error and a returned activity result
 * is a cancel. Nothing ever reports a successful login.
 */
public class Tencent {
    /** The request code of the QQ login activity. */
    private static final int REQUEST_LOGIN = 11101;
    private static boolean permissionGranted;
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Whether the user agreed to the SDK's privacy terms; login is refused before that. */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public static void onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode == REQUEST_LOGIN && listener != null) {
            listener.onCancel();
        }
    }

    public boolean isSessionValid() {
        return false;
    }

    public void logout(Context context) {
    }

    public void login(Activity activity, String scope, IUiListener listener, boolean qrcode) {
        if (listener != null) {
            listener.onError(new UiError(-1, permissionGranted
                    ? "QQ login is not available (app " + appId + ")"
                    : "QQ SDK privacy terms not accepted"));
        }
    }
}

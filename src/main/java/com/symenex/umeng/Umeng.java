/*
 * Starts the analytics and push SDKs and exposes a shared Event recorder. init must run before
 * Umeng.event is used, since event stays null until then.
 */
package com.symenex.umeng;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

public class Umeng {

    public static Event event;

    public static void init(Context context) {
        // Event is created only in the main process; in other processes event stays null, while
        // the SDK setup below still runs.
        if (UMUtils.isMainProgress(context)) {
            if (event == null) event = new Event(context.getApplicationContext());
        }

        UMConfigure.init(context.getApplicationContext(), UMConfigure.DEVICE_TYPE_PHONE, null);
        // SDK logging is turned off, uncaught exceptions are reported, and page tracking is left
        // to manual calls.
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setCatchUncaughtExceptions(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);

        // Registration is asynchronous; the result is only written to the log and the token is not
        // stored.
        PushAgent.getInstance(context.getApplicationContext()).register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(final String deviceToken) {
                Log.i("PushAgent", "注册成功：deviceToken：-------->  " + deviceToken);
            }

            @Override
            public void onFailure(final String s, final String s1) {
                Log.e("PushAgent", "注册失败：-------->  s:" + s + ",s1:" + s1);
            }
        });
    }
}

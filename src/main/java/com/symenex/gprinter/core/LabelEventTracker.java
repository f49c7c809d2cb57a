package com.symenex.gprinter.core;

import com.symenex.umeng.Umeng;
import com.umeng.analytics.MobclickAgent;

/**
 * Label, print and account events, reported through the analytics facade Umeng.event.
 */
public final class LabelEventTracker {
    private LabelEventTracker() {
    }

    public static void logText() {
        Umeng.event.onEventAddText();
    }

    public static void logBarcode(String type) {
        Umeng.event.onEventAddBarcode(type);
    }

    public static void logQrCode() {
        Umeng.event.onEventAddQrcode();
    }

    public static void logDate() {
        Umeng.event.onEventAddDate();
    }

    public static void logForm() {
        Umeng.event.onEventAddTable();
    }

    /** An image from the icon library. */
    public static void logAssetImage() {
        Umeng.event.onEventAddIcon();
    }

    public static void logImage() {
        Umeng.event.onEventAddImage();
    }

    public static void logShape(int shape) {
        Umeng.event.onEventAddShape(shape);
    }

    public static void logShare() {
        Umeng.event.onEventShareLabel();
    }

    /** A public template was used. */
    public static void report() {
        Umeng.event.onEventUseLabelPublic();
    }

    public static void reportPrint(String userId, String brand, String type, String version) {
        Umeng.event.onEventPrint(userId, brand, type, version);
    }

    /** Sign-in with the app's own account, so no provider is named. */
    public static void signIn(String userId) {
        try {
            MobclickAgent.onProfileSignIn(userId);
        } catch (Exception e) {
        }
    }

    public static void signInWithPlatform(String platform, String userId) {
        Umeng.event.onEventUserLogin(platform, userId);
    }

    public static void signOut() {
        Umeng.event.onEventUserLogout();
    }
}

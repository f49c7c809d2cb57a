package xyz.mxlei.mvvmx.utils;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Part of the stand-in for the utils of the MVVM framework xyz.mxlei.mvvmx (no registry serves it):
 * the application context that ToastUtils and SPUtils work with. The app never calls an init for
 * them, so it is read from the running process.
 */
final class Utils {
    private static Context context;

    private Utils() {
    }

    @SuppressLint("PrivateApi")
    static synchronized Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no application context", e);
            }
            if (context == null) {
                throw new IllegalStateException("no application context");
            }
        }
        return context;
    }
}

package xyz.mxlei.mvvmx.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Stand-in for xyz.mxlei.mvvmx.utils.ToastUtils of the MVVM framework xyz.mxlei.mvvmx (no registry
 * serves it): toasts from any thread, shown on the main thread.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showShort(String text, Object... args) {
        show(format(text, args), Toast.LENGTH_SHORT);
    }

    public static void showShort(@StringRes int resId) {
        show(Utils.getContext().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static String format(String text, Object... args) {
        return text != null && args != null && args.length > 0 ? String.format(text, args) : text;
    }

    private static void show(final CharSequence text, final int duration) {
        Runnable toast = () -> Toast.makeText(Utils.getContext(), text == null ? "null" : text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }
}

package utils;

import android.content.Context;

/**
 * Screen measures for the template previews.
 */
public class ScreenUtil {

    public static int getScreenDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }
}

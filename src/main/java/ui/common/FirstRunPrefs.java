package ui.common;

import xyz.mxlei.mvvmx.utils.SPUtils;

/**
 * The steps of the first-run guide ("first_in", "first_click_barcode", ...): a step is pending until it
 * is marked done, and stays done across starts.
 */
public class FirstRunPrefs {
    private static final String PREFS = "first_run";

    public static boolean isPending(String step) {
        return !SPUtils.getInstance(PREFS).getBoolean(step, false);
    }

    public static void markDone(String step) {
        SPUtils.getInstance(PREFS).put(step, true);
    }
}

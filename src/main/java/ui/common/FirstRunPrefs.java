package ui.common;

import tool.TipPopup;
import xyz.mxlei.mvvmx.utils.SPUtils;

/**
 * The steps of the first-run guide ("first_in", "first_click_barcode", ...): a step is pending until it
 * is marked done, and stays done across starts.
 */
public class FirstRunPrefs {
    private static final String PREFS = "first_run";

    // The tip TipPopup.show shows next (set before each tip), and the tip on screen.
    public static String tipText;
    public static int arrowIcon;
    public static int tipLayout;
    public static boolean tipEnabled;
    public static int arrowDirection;
    public static int arrowMargin;
    public static int offsetX;
    public static int offsetY;
    public static TipPopup currentPopup;

    public static boolean isPending(String step) {
        return !SPUtils.getInstance(PREFS).getBoolean(step, false);
    }

    public static void markDone(String step) {
        SPUtils.getInstance(PREFS).put(step, true);
    }
}

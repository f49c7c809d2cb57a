package ui;

/**
 * The G3 editor host's shared touch flags, read and set by the views in ui.view (no screen of its own
 * is in the tree).
 */
public class MainActivity {
    /**
     * False while a table view holds a touch gesture, true again on its ACTION_UP.
     */
    public static boolean canScroll = true;
    /**
     * When set, touching a text view keeps the other views' selection.
     */
    public static boolean multiSelect;
    /**
     * When set, touching an image view keeps the other views' selection and lets the parent scroll.
     */
    public static boolean multiSelectMode;
}

package printer;

import com.symenex.gprinter.R;

/**
 * Abstract, so it cannot be instantiated; the views of the printer connect screen.
 */
public abstract class WidgetIds {
    public static final int printerList = R.id.printer_list;
    public static final int searchProgress = R.id.search_progress;
    public static final int searchIcon = R.id.search_icon;
    public static final int searchStatus = R.id.search_status;
}

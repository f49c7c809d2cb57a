package printer;

import com.symenex.gprinter.R;

/**
 * Abstract, so it cannot be instantiated; the texts of the printer connect screen.
 */
public abstract class StringIds {
    public static final int connecting = R.string.print_connecting;
    public static final int searching = R.string.print_searching;
    public static final int searchStopped = R.string.printer_search_stopped;
    public static final int searchCompleted = R.string.printer_search_completed;
    public static final int connectFailed = R.string.print_connect_fail;
    public static final int permissionDenied = R.string.print_permission_not_granted;
}

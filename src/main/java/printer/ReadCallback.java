package printer;

/**
 * Receives bytes read from a printer link (a byte[]), or null when a reply timed out.
 */
public interface ReadCallback {
    void onRead(Object data);
}

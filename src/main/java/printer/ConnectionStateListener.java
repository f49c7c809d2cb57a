/*
 * Callbacks a transport is given to report a connection's success, loss or failure.
 */
package printer;

public interface ConnectionStateListener {
    void onConnected();

    void onDisconnected();

    void onConnectFailed();
}

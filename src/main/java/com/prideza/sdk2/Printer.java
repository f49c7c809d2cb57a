/*
 * Manages one printer link per instance, plus a static registry of connected printers shared by
 * all instances. Each connectBy method derives a printerId handle from its device (Bluetooth name
 * or address, serial path, "ip:port", USB device name or accessory string). It rejects the handle
 * if a registered printer already uses it, then passes a transport-specific Connection to the
 * synchronized connect. The Connection reports back through the single inner listener, which
 * updates mState, adds or removes the printer in connectedPrinters, runs bounded reconnect
 * attempts and forwards events to the static listener set on the main thread. Printing and queries
 * need a live connection, while the UDP methods broadcast network settings without one.
 */
package com.prideza.sdk2;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbDevice;

import com.prideza.sdk2.command.Command;
import com.prideza.sdk2.command.TscCommand;
import com.prideza.sdk2.model.Instruction;
import com.prideza.sdk2.model.PrinterState;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** 打印机类，用于管理打印机的连接、循环连接、打印 */
public class Printer {

    /**
     * Log tag passed to the Logger calls that take a tag.
     */
    private static final String TAG = "Printer";
    /** 未连接状态 */
    private static final int STATE_DISCONNECTED = 0;
    /** 连接中状态 */
    private static final int STATE_CONNECTING = 1;
    /** 循环连接状态 */
    private static final int STATE_RE_CONNECTING = 2;
    /** 已连接状态 */
    private static final int STATE_CONNECTED = 3;
    /** 断开连接中状态 */
    private static final int STATE_DISCONNECTING = 4;
    /** 连接状态监听器列表 */
    private static final Set<ConnectionListener> connectionListenerList = new HashSet<>();
    /** 已连接打印机列表 */
    private static final Map<String, Printer> connectedPrinters = new ConcurrentHashMap<>();

    /** 连接控制器 */
    private Connection connection;
    /** 连接句柄 */
    private String printerId = "";
    /** 是否开启断开自动重连的功能。<br>
     *   true：开启，false：不开启 */
    private boolean autoReconnect = false;

    /**
     * Upper bound on reconnect attempts, compared with reconnectRetryCount. With 3, a drop from
     * the connected state allows three connect() retries before the printer is reported
     * disconnected; zero or a negative value means no retry even when autoReconnect is true.
     */
    private int autoReconnectCount = 3;
    /** 连接状态 */
    private int mState = STATE_DISCONNECTED;

    /** 内部使用的连接状态改变监听器 */
    private final ConnectionListenerInternal connectionListener = new ConnectionListenerInternal() {

        // Reconnect attempts since the last successful connection. It lives in the single listener
        // instance, so it spans every connection this Printer makes; it is reset only in
        // onPrinterConnected.
        private int reconnectRetryCount = 0;

        // In STATE_RE_CONNECTING a failure either spends one more retry or gives up. In any other
        // state it is an ordinary failed connect, which includes the duplicate and null-argument
        // rejections raised by the connectBy methods.
        @Override
        public void onPrinterConnectFail() {

            // 若当前为循环连接状态，则调用断开连接方法进行连接重试次数控制
            if (STATE_RE_CONNECTING == mState) {
                // 若未开启循环连接、重连次数已达上限或者连接对象为空，则按断开连接处理，否则继续循环连接
                if (!autoReconnect || autoReconnectCount <= reconnectRetryCount || connection == null) {
                    // mState is still STATE_RE_CONNECTING here, so onPrinterDisconnect skips its
                    // retry branch and reports a disconnect. Trace with autoReconnectCount 3: a
                    // drop sets the count to 1, failures raise it to 2 and then 3, and the next
                    // failure hits 3 <= 3 and ends here.
                    onPrinterDisconnect();
                } else {
                    // 若以上条件都不满足则尝试重新连接
                    reconnectRetryCount++;
                    // Retries reuse the same Connection object; mState stays STATE_RE_CONNECTING,
                    // so the next success or failure comes back through the reconnect branches.
                    connection.connect();
                }
            }
            // 否则置为未连接状态，并通知连接失败
            else {
                // The guard keeps a failure reported for a rejected second connect (for example
                // connect() while already connected) from resetting the state and registry entry
                // of a link that is still up.
                if (!isConnected()) {
                    setConnectState(STATE_DISCONNECTED);
                    // The two-argument remove drops the entry only if the handle maps to this very
                    // instance, so another Printer registered under the same handle keeps its
                    // entry.
                    connectedPrinters.remove(printerId, Printer.this);
                }
                // State changes above happen on the callback thread; listeners are called later on
                // the main thread with the printerId read at that time.
                if (!connectionListenerList.isEmpty()) {
                    ThreadUtils.runOnMainThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // Copying the set to an array lets a listener add or remove
                                    // listeners during the loop without disturbing the iteration.
                                    ConnectionListener[] mListeners =
                                            connectionListenerList.toArray(new ConnectionListener[0]);
                                    for (ConnectionListener listener : mListeners) {
                                        listener.onPrinterConnectFail(printerId);
                                    }
                                }
                            });
                }
            }
        }

        @Override
        public void onPrinterConnected() {
            // A success gives the next drop a full retry budget again.
            reconnectRetryCount = 0;
            // 若非循环连接状态，则记录已连接打印机并通知监听器；循环连接成功时只更新连接状态
            if (STATE_RE_CONNECTING != mState) {

                // Only a first connection registers the printer and notifies listeners. During
                // reconnecting the printer was never removed from the registry, so listeners see
                // neither the drop nor the recovery.
                setConnectState(STATE_CONNECTED);
                Logger.debug("connected " + printerId);
                connectedPrinters.put(printerId, Printer.this);

                if (!connectionListenerList.isEmpty()) {
                    ThreadUtils.runOnMainThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    ConnectionListener[] mListeners =
                                            connectionListenerList.toArray(new ConnectionListener[0]);
                                    for (ConnectionListener listener : mListeners) {
                                        listener.onPrinterConnected(printerId);
                                    }
                                }
                            });
                }
            } else {
                // Reconnect succeeded: the registry entry and listeners are left untouched.
                setConnectState(STATE_CONNECTED);
            }
        }

        @Override
        public void onPrinterDisconnect() {
            // 若当前为已连接状态，并且支持循环连接，并且循环连接次数在自定义循环次数内，则重连
            if (mState == STATE_CONNECTED
                    && autoReconnect
                    && autoReconnectCount > reconnectRetryCount
                    && connection != null) {
                // Only a drop from STATE_CONNECTED starts reconnecting. A drop while
                // STATE_DISCONNECTING (set by the static disconnect) or while reconnecting with no
                // retries left takes the else branch.
                setConnectState(STATE_RE_CONNECTING);
                reconnectRetryCount++;
                connection.connect();
            }
            // 否则置为未连接状态，从已连接打印机列表移除该打印机，并通知连接状态监听器已断开连接
            else {
                // Reached for a final disconnect, including when retries run out, so listeners
                // then get onPrinterDisconnect and not onPrinterConnectFail.
                setConnectState(STATE_DISCONNECTED);
                // Here the printer leaves the connected map.
                connectedPrinters.remove(printerId);

                if (!connectionListenerList.isEmpty()) {
                    ThreadUtils.runOnMainThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    ConnectionListener[] mListeners =
                                            connectionListenerList.toArray(new ConnectionListener[0]);
                                    for (ConnectionListener listener : mListeners) {
                                        listener.onPrinterDisconnect(printerId);
                                    }
                                }
                            });
                }
            }
        }
    };
    /** 上下文 */
    private final Context context;

    public Printer() {
        // The context comes from a static field of PrinterContentProvider and is handed to every
        // Connection this instance creates.
        this.context = PrinterContentProvider.context;
    }

    /**
     * 添加连接状态监听器
     *
     * @param listener 连接状态监听器
     */
    public static void addConnectionListener(ConnectionListener listener) {
        // Nulls are ignored, and adding the same listener twice keeps one copy because the set is
        // a HashSet.
        if (listener != null) {
            connectionListenerList.add(listener);
        }
    }

    /**
     * 连接打印机，该方法为同步操作
     *
     * @param connection 连接方式
     */
    private synchronized void connect(Connection connection) {
        // Synchronized on this instance, so two connect calls on the same Printer run one after
        // another. Every rejection below reports through onPrinterConnectFail instead of throwing.
        if (connection == null) {
            Logger.error("Printer Connection is null.");
            connectionListener.onPrinterConnectFail();
            return;
        }
        // An already connected instance is rejected; the failure callback leaves its state alone
        // because isConnected() is true.
        if (isConnected()) {
            Logger.debug("Printer is already connected, cancel connect.");
            connectionListener.onPrinterConnectFail();
            return;
        }
        // The calling connectBy method has already stored the new handle in printerId, so this
        // loop checks that handle against every registered printer.
        Map<String, Printer> connectedPrinters = getConnectedPrinters();
        for (Printer printer : connectedPrinters.values()) {
            if (printer.getPrinterId().equals(printerId)) {
                Logger.debug(
                        String.format(
                                Locale.US, "This printerId (%s) is already connected.", printerId));
                connectionListener.onPrinterConnectFail();
                return;
            }
        }

        try {
            Logger.info(TAG, "connect");
            // mState is set before connecting so that a failure callback takes the ordinary branch
            // and not the reconnect branch.
            setConnectState(STATE_CONNECTING);
            // The field is assigned before connect() because the callbacks and isConnected() read
            // this.connection.
            this.connection = connection;
            this.connection.connect();
        } catch (Exception e) {
            Logger.debug(TAG, e);
            // A thrown exception is reported as a connect failure, then the state is forced back
            // to disconnected.
            connectionListener.onPrinterConnectFail();
            setConnectState(STATE_DISCONNECTED);
        }
    }

    /**
     * 断开打印机连接
     *
     * @param printerId 连接中的打印机句柄
     */
    public static void disconnect(String printerId) {
        // Only registered printers can be found this way; an unknown or empty handle makes this a
        // no-op.
        Printer printer = Printer.getPrinter(printerId);
        if (printer != null) {
            // STATE_DISCONNECTING makes the coming onPrinterDisconnect skip auto-reconnect. The
            // instance disconnect() does not change mState.
            printer.setConnectState(STATE_DISCONNECTING);
            printer.disconnect();
        }
    }

    /**
     * 获取已建立连接的打印机列表
     *
     * @return 返回已连接的打印机列表
     */
    public static Map<String, Printer> getConnectedPrinters() {
        // Returns the shared ConcurrentHashMap itself, so callers see later changes, and iterating
        // it while callbacks change it does not throw.
        return connectedPrinters;
    }

    /**
     * 通过打印机的连接句柄获取打印机
     *
     * @param printerId 连接中的打印机句柄
     * @return 返回打印机
     */
    public static Printer getPrinter(String printerId) {
        // Null and empty handles return null before the lookup; ConcurrentHashMap does not accept
        // a null key.
        if (printerId == null || printerId.length() == 0) {
            return null;
        }
        return connectedPrinters.get(printerId);
    }

    /**
     * 判断打印机是否已连接<br>
     * 推荐使用该方法判断打印机是否已连接
     *
     * @param printerId 连接中的打印机句柄
     * @return true为已连接，false为未连接
     */
    public static boolean isConnected(String printerId) {
        // True only when the handle is registered and that printer's connection reports a live
        // link.
        Printer printer = getPrinter(printerId);
        if (printer == null) {
            return false;
        } else {
            return printer.isConnected();
        }
    }

    /**
     * 移除连接状态监听器
     *
     * @param listener 连接状态监听器
     */
    public static void removeConnectionListener(ConnectionListener listener) {
        if (listener != null) {
            try {
                // Removing a listener that is absent has no effect.
                connectionListenerList.remove(listener);
            } catch (Exception e) {
                Logger.debug(TAG, e);
            }
        }
    }

    /**
     * 设置打印机连接状态
     *
     * @param state 连接状态
     */
    private void setConnectState(int state) {
        // Every transition passes through here and is logged with its numeric code.
        mState = state;
        Logger.debug("STATE = " + state);
    }

    /**
     * 设置是否开启日志
     *
     * @param enable true：开启，false：不开启
     * @param file 日志文件地址
     */
    public static void setLogEnable(boolean enable, File file) {
        Logger.setEnable(enable, file);
    }

    /**
     * 设置连接句柄，<br>
     * <b>注意：已连接时设置会抛出异常。</b>
     *
     * @param printerId 打印机连接句柄
     */
    private void setPrinterId(String printerId) throws IllegalStateException {
        // Because the connectBy methods call this before connect, using a connected instance for a
        // device with a new handle throws here instead of reporting through the listener.
        if (isConnected()) {
            throw new IllegalStateException("断开连接后才能设置printerId");
        }
        this.printerId = printerId;
    }

    /**
     * 连接蓝牙打印机
     *
     * @param bluetoothDevice 蓝牙对象
     */
    public void connectByBlueTooth(BluetoothDevice bluetoothDevice) {
        // A null device is reported as a connect failure, with no exception.
        if (bluetoothDevice == null) {
            Logger.debug(TAG, "bluetoothDevice is null ");
            connectionListener.onPrinterConnectFail();
            return;
        }
        bluetoothDevice.getAddress();
        Map<String, Printer> connectedPrinters = getConnectedPrinters();
        // A handle equal to this device's address means the device is already connected under its
        // address, for example through the String overload.
        for (Printer printer : connectedPrinters.values()) {
            if (bluetoothDevice.getAddress().equals(printer.getPrinterId())) {
                Logger.debug(
                        TAG,
                        String.format(
                                Locale.US,
                                "bluetooth %s %s is already connect",
                                bluetoothDevice.getName(),
                                bluetoothDevice.getAddress()));
                connectionListener.onPrinterConnectFail();
                return;
            }
        }
        // The handle is cleared so the isEmpty test below can tell whether the name conflict loop
        // chose a handle.
        setPrinterId("");
        // 设备名已被其他打印机占用时，以“名称_地址”作为句柄
        for (Printer printer : connectedPrinters.values()) {
            // If another printer already uses this device's name, the handle becomes name_address.
            // For example, with name N and address A the handle is "N_A", so the two entries stay
            // separate in the registry.
            if (printer.getPrinterId().equals(bluetoothDevice.getName())) {
                setPrinterId(bluetoothDevice.getName() + "_" + bluetoothDevice.getAddress());
            }
        }

        // Without a conflict the device name is the handle, or the address when the name is null.
        if (getPrinterId().isEmpty()) {
            setPrinterId(bluetoothDevice.getName() != null
                    ? bluetoothDevice.getName() : bluetoothDevice.getAddress());
        }

        Logger.info(TAG, "connectByBlueTooth " + getPrinterId());
        // The connection always targets the address, even when the handle is the name.
        connect(new BluetoothConnection(context, bluetoothDevice.getAddress(), connectionListener));
    }

    /**
     * 连接蓝牙打印机
     *
     * @param bluetoothAddress 蓝牙MAC地址
     */
    public void connectByBlueTooth(String bluetoothAddress) {

        // Null or empty addresses are reported as a failed connect.
        if (bluetoothAddress == null || bluetoothAddress.isEmpty()) {
            Logger.debug(TAG, "bluetoothAddress is null or empty");
            connectionListener.onPrinterConnectFail();
            return;
        }

        Map<String, Printer> connectedPrinters = getConnectedPrinters();
        for (Printer printer : connectedPrinters.values()) {
            if (bluetoothAddress.equals(printer.getPrinterId())) {
                Logger.debug(
                        TAG,
                        String.format(
                                Locale.US, "bluetooth %s is already connect", bluetoothAddress));
                connectionListener.onPrinterConnectFail();
                return;
            }
        }

        // Here the handle is the address itself. A printer registered under a device name is
        // therefore not treated as a duplicate by this overload.
        setPrinterId(bluetoothAddress);
        Logger.info(TAG, "connectByBlueTooth " + bluetoothAddress);
        connect(new BluetoothConnection(context, bluetoothAddress, connectionListener));
    }

    /**
     * USB串口连接打印机
     *
     * @param serialPath 串口地址
     * @param baudrate 波特率
     */
    public void connectBySerial(String serialPath, int baudrate) {
        if (serialPath == null || serialPath.isEmpty()) {
            Logger.debug(TAG, "serialPath is null or empty");
            connectionListener.onPrinterConnectFail();
            return;
        }
        Map<String, Printer> connectedPrinters = getConnectedPrinters();
        for (Printer printer : connectedPrinters.values()) {
            if (serialPath.equals(printer.getPrinterId())) {
                Logger.debug(
                        TAG, String.format(Locale.US, "serial %s is already connect", serialPath));
                connectionListener.onPrinterConnectFail();
                return;
            }
        }
        // The baud rate is not part of the handle, so the same path with a different rate is still
        // rejected as a duplicate.
        setPrinterId(serialPath);
        Logger.info(TAG, "connectBySerial " + serialPath + "  " + baudrate);
        connect(new SerialConnection(context, serialPath, baudrate, connectionListener));
    }

    /**
     * 网络连接打印机
     *
     * @param ip  打印机IP地址
     * @param port  打印机端口
     */
    public void connectByTcp(String ip, int port) {
        // The handle joins host and port, so the same host on two ports gives two printers.
        String printerName = ip + ":" + port;
        Map<String, Printer> connectedPrintResponses = getConnectedPrinters();
        for (Printer printer : connectedPrintResponses.values()) {
            if (printerName.equals(printer.getPrinterId())) {
                Logger.debug(TAG, String.format(Locale.US, "tcp %s is already connect", printerName));
                connectionListener.onPrinterConnectFail();
                return;
            }
        }
        setPrinterId(printerName);
        Logger.info(TAG, "connectByTcp " + ip + ":" + port);
        connect(new TcpConnection(context, ip, port, connectionListener));
    }

    /**
     * USB有驱动连接打印机
     *
     * @param usbDevice USB设备
     */
    public void connectByUsb(UsbDevice usbDevice) {
        if (usbDevice == null) {
            Logger.debug(TAG, "usb device is null ");
            connectionListener.onPrinterConnectFail();
            return;
        }

        // The USB device name is both the duplicate key and the handle.
        String deviceName = usbDevice.getDeviceName();
        Map<String, Printer> connectedPrinters = getConnectedPrinters();
        for (Printer printer : connectedPrinters.values()) {
            if (deviceName.equals(printer.getPrinterId())) {
                Logger.debug(TAG, "usb device is already connect");
                connectionListener.onPrinterConnectFail();
                return;
            }
        }
        setPrinterId(deviceName);
        Logger.info(TAG, "connectByUsb " + usbDevice.getDeviceName());
        connect(new UsbConnection(context, usbDevice, connectionListener));
    }

    /**
     * USB无驱动连接打印机
     *
     * @param usbAccessory USB源设备对象
     */
    public void connectByUsbAccessory(UsbAccessory usbAccessory) {
        if (usbAccessory == null) {
            Logger.debug(TAG, "usb accessory is null ");
            connectionListener.onPrinterConnectFail();
            return;
        }
        // The accessory's toString() text is the handle, so duplicate detection depends on that
        // text staying the same for the same accessory.
        String printerId = usbAccessory.toString();
        Map<String, Printer> connectedPrinters = getConnectedPrinters();
        for (Printer printer : connectedPrinters.values()) {
            if (printerId.equals(printer.getPrinterId())) {
                Logger.debug(TAG, "usb device is already connect");
                connectionListener.onPrinterConnectFail();
                return;
            }
        }
        setPrinterId(printerId);
        Logger.info(TAG, "connectByUsb " + usbAccessory.toString());
        connect(new UsbAccessoryConnection(context, usbAccessory, connectionListener));
    }

    /** 断开连接 */
    public void disconnect() {
        // Nothing happens unless the link is live. The result comes back through
        // onPrinterDisconnect, which with auto-reconnect on and the state still STATE_CONNECTED
        // starts a reconnect.
        if (isConnected()) {
            Logger.debug("Manual disconnect printer.");
            connection.disconnect();
        }
    }

    /**
     * 获取连接方式
     *
     * @return 返回连接方式
     */
    public ConnectType getConnectType() {
        // Null when there is no live link, even if a Connection object from an earlier session is
        // still stored.
        if (isConnected()) {
            return connection.getType();
        } else {
            return null;
        }
    }

    /**
     * @return 返回打印机句柄
     */
    public String getPrinterId() {
        return printerId;
    }

    /**
     * Sends a TSC status query with a 500 timeout and autoTrimFeed on. Any non-null reply is
     * reported as Instruction.TSC; without a reply the callback is never called, and an
     * IOException (for example when not connected) is only printed.
     */
    public void getPrinterInstruction(final PrinterResponse<Instruction> callback) {
        TscCommand command = new TscCommand();
        command.addQueryPrinterStatus();
        try {
            print(
                    command.getCommand(),
                    500,
                    true,
                    new PrinterResponse<byte[]>() {
                        @Override
                        public void onPrinterResponse(byte[] response) {
                            if (response != null && callback != null) {
                                callback.onPrinterResponse(Instruction.TSC);
                            }
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取打印机型号，依次尝试ESC与TSC指令查询
     *
     * @param callback 结果回调
     */
    public void getPrinterModel(final PrinterResponse<String> callback) {
        // Both checks return silently, so the caller gets no callback when not connected.
        if (callback == null) {
            return;
        }
        if (!isConnected()) {
            return;
        }
        // The query runs on a background thread because it waits up to six times 550 ms, about 3.3
        // seconds, for a reply.
        ThreadUtils.runInBackground(
                new Runnable() {
                    // Volatile because the response callback writes it while the polling loop
                    // reads it on another thread.
                    private volatile String mOutPrinterModel;

                    @Override
                    public void run() {
                        try {
                            PrinterResponse<byte[]> listener =
                                    new PrinterResponse<byte[]>() {
                                        @Override
                                        public void onPrinterResponse(byte[] response) {
                                            if (response != null) {
                                                // A reply is decoded with the platform default
                                                // charset.
                                                String mTemp = new String(response);
                                                mOutPrinterModel = mTemp;
                                            }
                                        }
                                    };

                            ModelQueryCommand escCmd = new ModelQueryCommand(Instruction.ESC);
                            ModelQueryCommand tscCmd = new ModelQueryCommand(Instruction.TSC);
                            ModelQueryCommand[] commandArr =
                                    new ModelQueryCommand[]{escCmd, tscCmd, escCmd, tscCmd, escCmd, tscCmd};
                            for (ModelQueryCommand command : commandArr) {
                                // Sends through connection directly, so connection is checked only
                                // by the isConnected test before the background task starts.
                                connection.send(command, listener);
                                Thread.sleep(550);
                                if (mOutPrinterModel != null && callback != null) {
                                    callback.onPrinterResponse(mOutPrinterModel);
                                    return;
                                }
                            }

                        } catch (InterruptedException e) {
                            Logger.debug(TAG, e);
                        }
                    }
                });
    }

    /**
     * 获取打印机型号
     *
     * @param instruction 打印机命令集
     * @param callback 结果回调
     */
    public void getPrinterModel(Instruction instruction, final PrinterResponse<String> callback) {
        if (!isConnected() || callback == null) {
            return;
        }
        try {
            // One query with the default 500 timeout; nothing is reported if there is no reply.
            ModelQueryCommand command = new ModelQueryCommand(instruction);
            print(
                    command.getCommand(),
                    new PrinterResponse<byte[]>() {
                        @Override
                        public void onPrinterResponse(byte[] response) {
                            if (response != null) {
                                callback.onPrinterResponse(new String(response));
                            }
                        }
                    });
        } catch (IOException e) {
            Logger.debug(TAG, e);
        }
    }

    /**
     * 获取打印机状态
     *
     * @param instruction 打印机命令集
     * @param callback 结果回调
     */
    public void getPrinterStatus(
            final Instruction instruction, final PrinterResponse<PrinterState> callback) {
        if (!isConnected() || callback == null) {
            return;
        }
        StatusCommand command = new StatusCommand(instruction);
        try {
            print(
                    command.getCommand(),
                    new PrinterResponse<byte[]>() {
                        @Override
                        public void onPrinterResponse(byte[] response) {
                            // parseState runs before the null check, so it receives null when no
                            // reply arrives. The callback fires only when both the reply and the
                            // parsed state are non-null.
                            PrinterState printerState = StatusCommand.parseState(response, instruction);
                            if ((response != null) && (printerState != null)) {
                                callback.onPrinterResponse(printerState);
                            }
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断打印机是否已连接
     *
     * @return true为已连接，false为未连接
     */
    public boolean isConnected() {
        // The link state is delegated to the connection; a Printer that was never connected has a
        // null connection and reports false.
        return connection != null && connection.isConnected();
    }

    /**
     * 打印机打印，不接收打印机的响应
     *
     * @param data 打印的数据
     */
    public void print(byte[] data) throws IOException {
        // Empty or null data returns quietly, even when not connected; otherwise a dead link
        // throws IOException.
        if (data == null || data.length == 0) {
            return;
        }
        if (!isConnected()) {
            throw new IOException("Printer not connected");
        }
        connection.write(data);
    }

    /**
     * 打印机打印，接收打印机的响应
     *
     * @param data 打印数据
     * @param timeOut 超时时间
     * @param callback 响应回调
     */
    public void print(byte[] data, int timeOut, PrinterResponse<byte[]> callback) throws IOException {
        print(data, timeOut, false, callback);
    }

    /**
     * autoTrimFeed is stored in the request next to the data and timeout; the send and reply
     * handling are left to the connection.
     */
    public void print(byte[] data, int timeOut, boolean autoTrimFeed, PrinterResponse<byte[]> callback) throws IOException {
        if (data == null || data.length == 0) {
            return;
        }
        if (!isConnected()) {
            throw new IOException("Printer not connected");
        }
        PrinterRequest request = new PrinterRequest(data, timeOut, autoTrimFeed);
        connection.send(request, callback);
    }

    /**
     * 打印机打印，接收打印机的响应
     *
     * @param data 打印数据
     * @param callback 响应回调
     */
    public void print(byte[] data, PrinterResponse<byte[]> callback) throws IOException {
        // Defaults the response timeout to 500.
        print(data, 500, callback);
    }

    /**
     * 打印图片
     *
     * @param bitmap 图片
     * @param mode 打印模式
     * @param config 打印设置
     * @return 已成功写出的数据
     */
    public byte[] print(Bitmap bitmap, int mode, PrinterConfig config) throws IOException {
        // An unusable bitmap returns null before the connection is checked, so it never throws
        // even when disconnected.
        if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() < 1 || bitmap.getHeight() < 1) {
            // 图片无效
            return null;
        }
        if (config == null) {
            config = new PrinterConfig();
        }
        if (!isConnected()) {
            throw new IOException("Printer not connected");
        }
        // The bitmap is split into commands that are written one by one; a command that tryWrite
        // reports as not written is left out of the result, and later commands are still
        // attempted.
        List<Command> commandList = CommandBuilder.buildBitmap(config, bitmap, mode);
        ByteArrayOutputStream command = new ByteArrayOutputStream();
        for (Command cmd : commandList) {
            byte[] data = cmd.getCommand();
            boolean isFinish = connection.tryWrite(data);
            if (isFinish) {
                command.write(data, 0, data.length);
            }
        }
        // The result holds only the bytes reported as written, which may be fewer than all the
        // commands built.
        return command.toByteArray();
    }

    /**
     * @param instruction 打印机命令集
     */
    public void printSelfTestPage(Instruction instruction) {
        try {
            // No response is awaited because the callback is null; failures are only logged.
            print(new SelfTestCommand(instruction).getCommand(), null);
        } catch (IOException e) {
            Logger.debug(TAG, e);
        }
    }

    /**
     * 设置自动连接 并连接次数
     *
     * @param auto 是否自动连接 true 自动连接
     * @param reConnectCount 自动连接次数
     */
    public void setAutoReConnect(boolean auto, int reConnectCount) {
        // Not validated. Both values are read at callback time, so they apply to the next drop or
        // retry, including one already in progress.
        autoReconnect = auto;
        autoReconnectCount = reConnectCount;
    }

    /**
     * Broadcasts three UDP packets to the limited broadcast address on port 3000, addressed to the
     * printer by mac: DHCP switch, DHCP timeout, then apply. The timeout is cast to byte, so 200
     * is sent as the bit pattern 0xC8 (-56 as a Java byte).
     */
    public void udpChangePrinterDHCP(final String mac, final boolean enableDHCP, final int DHCPTimeOut) {
        ThreadUtils.runInBackground(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A new client is created for each call and used for all packets of
                            // the sequence.
                            UdpClient client = new UdpClient();
                            client.send(
                                    "255.255.255.255",
                                    3000,
                                    new DhcpEnableCommand(mac, enableDHCP).getCommand());
                            client.send(
                                    "255.255.255.255",
                                    3000,
                                    new DhcpTimeoutCommand(mac, (byte) DHCPTimeOut).getCommand());
                            // The apply command is sent last, after both settings.
                            client.send(
                                    "255.255.255.255",
                                    3000,
                                    new ApplyCommand(mac).getCommand());
                        } catch (Exception e) {
                            Logger.debug(TAG, e);
                        }
                    }
                });
    }

    /**
     * Sends IP address, gateway and netmask, then an apply command, as four broadcasts to port
     * 3000 on a background thread. Any exception stops the sequence and is only logged.
     */
    public void udpChangePrinterParameter(
            final String mac, final String ip, final String gateway, final String netmask) {
        ThreadUtils.runInBackground(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            UdpClient client = new UdpClient();
                            client.send(
                                    "255.255.255.255",
                                    3000,
                                    new IpAddressCommand(mac, ip).getCommand());
                            client.send(
                                    "255.255.255.255",
                                    3000,
                                    new GatewayCommand(mac, gateway).getCommand());
                            client.send(
                                    "255.255.255.255",
                                    3000,
                                    new NetmaskCommand(mac, netmask).getCommand());
                            client.send(
                                    "255.255.255.255",
                                    3000,
                                    new ApplyCommand(mac).getCommand());
                        } catch (Exception e) {
                            Logger.debug(TAG, e);
                        }
                    }
                });
    }
}

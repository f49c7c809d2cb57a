/*
 * Turns a subclass's input and output streams into a threaded send-and-reply channel for a
 * printer. A subclass opens its streams and calls onConnected, which sets the connected flag and
 * starts one reader thread and one writer thread; both loop only while that flag holds. Callers
 * queue bytes with writeAsync and the writer drains the queue onto outputStream. A command that
 * carries a status callback is registered with the reader before it is written, so the reply bytes
 * can be routed back to it, either at once or gathered until its timeout. disconnect clears the
 * flag, closes both streams and notifies the state listener.
 */
package printer.core;

import android.content.Context;

import printer.ConnectType;
import printer.ConnectionStateListener;
import printer.ReadCallback;

import printer.command.CommandBuffer;

import util.PrinterLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class BasePrinterConnection {

    /**
     * Receives a copy of every chunk the reader thread reads, in addition to any per-command
     * callback.
     */
    private ReadCallback receiveListener;
    protected InputStream inputStream;
    protected OutputStream outputStream;
    protected ConnectType callback;
    protected ReadThread readThread;
    protected WriteThread writeThread;
    protected ConnectionStateListener stateListener;
    protected Context context;
    /**
     * Volatile because the reader and writer threads poll it as their loop condition while other
     * threads set it; false ends both loops.
     */
    protected volatile boolean connected;

    public BasePrinterConnection(Context context, ConnectionStateListener stateListener) {
        // Keeps the application context rather than the one passed in, so the connection does not
        // hold on to the caller's own context.
        this.context = context.getApplicationContext();
        this.stateListener = stateListener;
    }

    public void disconnect() {
        PrinterLog.info("Connection", "Printer disconnect");
        // Cleared first so the reader and writer loops stop at their next check and their
        // IOException handlers skip a second disconnect.
        this.connected = false;

        if (writeThread != null) {
            // The writer may be blocked in takeFirst; queueing an empty command wakes it so it
            // loops, finds connected false and exits. Its zero-length bytes are never written.
            writeThread.enqueue(new CommandBuffer() {
                @Override
                public byte[] toBytes() {
                    return new byte[0];
                }
            });
        }

        // If closing makes a blocked read throw, the reader's handler ignores it because connected
        // is already false. A failed input close skips the output close, but the listener is still
        // told below.
        try {
            if (inputStream != null) {
                inputStream.close();
                inputStream = null;
            }

            if (outputStream != null) {
                outputStream.close();
                outputStream = null;
            }
        } catch (IOException e) {
            PrinterLog.error("Connection", e);
        }

        if (stateListener != null) {
            stateListener.onDisconnected();
        }
    }

    public abstract void onOpen();

    public ConnectType getCallback() {
        return this.callback;
    }

    public boolean isConnected() {
        return this.connected;
    }

    /**
     * Blocks as the stream does and returns its count, -1 at end of stream; the reader thread
     * calls this in its loop.
     */
    public int read(byte[] data) throws IOException {
        if (inputStream == null)
            throw new IOException("OutputStream is null");
        return inputStream.read(data);
    }

    public int readInto(byte[] data, int offset, int size) throws IOException {
        if (inputStream == null)
            throw new IOException("OutputStream is null");
        return inputStream.read(data, offset, size);
    }


    protected void onConnectFail() {
        PrinterLog.info("Connection", "Printer connect fail");
        if (stateListener != null) {
            stateListener.onConnectFailed();
        }
    }

    /**
     * Subclasses call this once their streams are open. connected must be true before the threads
     * start, or both run loops would end at once.
     */
    protected void onConnected() {
        PrinterLog.info("Connection", "Printer connected");
        connected = true;

        readThread = new ReadThread();
        readThread.start();

        writeThread = new WriteThread();
        writeThread.start();

        if (stateListener != null) {
            stateListener.onConnected();
        }
    }

    public void setReceiveListener(ReadCallback listener) {
        receiveListener = listener;
    }

    /**
     * Returns false when not connected, when data is null or empty, or when the 1000-entry write
     * queue is full; true only means the bytes were queued, not sent.
     */
    public boolean writeAsync(byte[] data) {
        if (connected && writeThread != null) {
            return writeThread.enqueueBytes(data);
        }

        return false;
    }

    /**
     * Writes on the caller's thread, bypassing the queue, so it can interleave with bytes the
     * writer thread is sending.
     */
    public void writeDirect(byte[] data) throws IOException {
        if (outputStream == null) {
            throw new IOException("OutputStream is null");
        }

        outputStream.write(data);
    }

    public void writeDirectRange(byte[] data, int offset, int size) throws IOException {
        if (outputStream == null) {
            throw new IOException("OutputStream is null");
        }
        outputStream.write(data, offset, size);
    }

    /**
     * Routes each chunk it reads to the oldest pending command that has a status callback, and
     * also to receiveListener. The cache is shared with the writer and with the scheduled timeout
     * tasks, so each access holds its lock.
     */
    private class ReadThread extends Thread {
        private final int bufferSize = 1024;
        private final byte[] readBuffer = new byte[bufferSize];
        /**
         * Twice the read size; a chunk that would overflow it is delivered directly instead of
         * cached.
         */
        private final byte[] cacheBuffer = new byte[bufferSize * 2];
        private int cacheLength = 0;
        /**
         * Commands waiting for a reply, oldest first; offerLast fails once 100 are queued.
         */
        private final BlockingDeque pending = new LinkedBlockingDeque<CommandBuffer>(100);
        private ScheduledExecutorService scheduler;

        private ReadThread() {
        }

        /**
         * Starts a timeout for cmd and queues it as pending. The scheduler is created lazily, and
         * again after run has shut it down.
         */
        public boolean addPending(CommandBuffer cmd) {
            if (scheduler == null || scheduler.isShutdown()) {
                scheduler = Executors.newScheduledThreadPool(5);
            }

            // Fires getTimeout milliseconds after registration. If the reader already removed cmd
            // it does nothing; otherwise it removes cmd and reports null when isReady is false, or
            // hands over the gathered cache (null if empty) and resets it when isReady is true.
            scheduler.schedule(new Runnable() {

                @Override
                public void run() {
                    ReadCallback callback = cmd.getStatus();

                    if (pending.remove(cmd)) {

                        if (callback != null && !cmd.isReady()) callback.onRead(null);

                        if (cmd.isReady() && callback != null) {
                            byte[] cached = null;
                            synchronized (cacheBuffer) {
                                if (cacheLength > 0) {
                                    cached = Arrays.copyOf(cacheBuffer, cacheLength);
                                }

                                cacheLength = 0;
                            }
                            callback.onRead(cached);
                        }
                    }

                }
            }, cmd.getTimeout(), TimeUnit.MILLISECONDS);

            // If the deque is full this returns false, and the already scheduled task later finds
            // cmd absent and does nothing.
            return pending.offerLast(cmd);
        }

        @Override
        public void run() {
            super.run();

            while (connected) {
                try {
                    int readSize = read(readBuffer);

                    if (readSize > 0) {
                        PrinterLog.info("Connection", "read " + readSize + " bytes");

                        CommandBuffer head = (CommandBuffer) pending.peek();

                        if (head != null && head.getStatus() != null) {

                            synchronized (cacheBuffer) {
                                // The chunk goes straight to the head command, which is then
                                // dropped, in three cases: isReady is false, the chunk would
                                // overflow the 2048-byte cache, or the time since the head's write
                                // timestamp has reached its timeout. Otherwise it is appended for
                                // the timeout task. Example: cacheLength 1500 plus a 600-byte read
                                // exceeds 2048, so those 600 bytes are delivered alone.
                                if (!head.isReady() || cacheLength + readSize > cacheBuffer.length || System.currentTimeMillis() - head.getTimestamp() >= head.getTimeout()) {
                                    pending.poll();
                                    head.getStatus().onRead(Arrays.copyOf(readBuffer, readSize));
                                } else {
                                    System.arraycopy(readBuffer, 0, cacheBuffer, cacheLength, readSize);
                                    cacheLength += readSize;
                                }
                            }
                        }

                        // Gets a copy, so the next read into readBuffer cannot change what the
                        // listener holds.
                        if (receiveListener != null) {
                            receiveListener.onRead(Arrays.copyOf(readBuffer, readSize));
                        }
                    }
                } catch (IOException e) {
                    if (connected) {
                        PrinterLog.error("Connection", "IOException on read data");
                        PrinterLog.error("Connection", e);
                        disconnect();
                    }
                }
            }

            PrinterLog.error(BasePrinterConnection.class.getName(), "Connection was lost, stop ReadThread!");
            // Drops waiting commands without calling their callbacks; any timeout task that still
            // runs then finds its command gone and does nothing.
            pending.clear();
            if (scheduler != null && !scheduler.isShutdown()) {
                scheduler.shutdown();
                scheduler = null;
            }
        }
    }

    private class WriteThread extends Thread {

        private final BlockingDeque queue = new LinkedBlockingDeque<CommandBuffer>(1000);

        public boolean enqueue(CommandBuffer cmd) {

            if (cmd != null) {
                return this.queue.offerLast(cmd);
            }

            return false;
        }

        public boolean enqueueBytes(byte[] data) {

            if (data != null && data.length > 0) {
                return this.queue.offerLast(new CommandBuffer() {
                    @Override
                    public byte[] toBytes() {
                        return data;
                    }
                });
            }

            return false;
        }

        @Override
        public void run() {
            super.run();

            while (connected) {
                try {
                    // Blocks until a command arrives; disconnect queues an empty one to end this
                    // wait.
                    CommandBuffer cmd = (CommandBuffer) this.queue.takeFirst();

                    byte[] data = cmd.toBytes();

                    if (connected && data != null && data.length > 0) {
                        // Registration comes before the write so a reply arriving quickly already
                        // finds its command in pending.
                        if (cmd.getStatus() != null) readThread.addPending(cmd);
                        // A command with isReady true starts with an empty cache, so leftover
                        // bytes from earlier replies are not handed to it.
                        if (cmd.isReady()) {
                            synchronized (readThread.cacheBuffer) {
                                readThread.cacheLength = 0;
                            }
                        }

                        PrinterLog.info("Connection", "write " + data.length + " bytes");

                        writeDirect(data);

                        // Stamped after the write; the reader measures the timeout from this
                        // point.
                        cmd.setTimestamp(System.currentTimeMillis());
                    }
                } catch (IOException e) {
                    if (connected) {
                        PrinterLog.error("Connection", e);
                        disconnect();
                    }
                } catch (Exception e) {
                    PrinterLog.error("Connection", e);
                }
            }

            PrinterLog.error("Connection", "Lost connection, stop WriteThread!");
            // Commands still queued at disconnect are discarded unsent.
            queue.clear();
        }
    }

}

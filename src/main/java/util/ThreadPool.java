package util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Threads of the printer SDK: post runs on the main thread, execute on a background pool.
 */
public class ThreadPool {
    private static final ExecutorService pool = Executors.newCachedThreadPool();
    private static Handler mainHandler;

    public static void post(Runnable task) {
        synchronized (ThreadPool.class) {
            if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(task);
    }

    public static void execute(Runnable task) {
        pool.execute(task);
    }
}

package xyz.mxlei.mvvmx.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for xyz.mxlei.mvvmx.utils.ThreadPool of the MVVM framework xyz.mxlei.mvvmx (no registry
 * serves it): runs tasks on the main looper or on a shared pool of background threads.
 */
public final class ThreadPool {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private ThreadPool() {
    }

    public static void onMainLooper(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void onPool(Runnable runnable) {
        POOL.execute(runnable);
    }
}

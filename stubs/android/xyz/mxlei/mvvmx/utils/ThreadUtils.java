package xyz.mxlei.mvvmx.utils;

/**
 * Stand-in for xyz.mxlei.mvvmx.utils.ThreadUtils of the MVVM framework xyz.mxlei.mvvmx (no registry
 * serves it): runs a task on the shared background pool of ThreadPool.
 */
public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static void onThreadPool(Runnable runnable) {
        ThreadPool.onPool(runnable);
    }
}

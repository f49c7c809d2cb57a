package com.prideza.sdk2;

import util.ThreadPool;

/** SDK 线程工具：主线程与后台线程执行，交给 util.ThreadPool */
class ThreadUtils extends ThreadPool {

    public static void runOnMainThread(Runnable task) {
        post(task);
    }

    public static void runInBackground(Runnable task) {
        execute(task);
    }
}

package com.prideza.sdk2;

import util.ThreadPool2;

/** SDK 线程工具：主线程与后台线程执行，交给 util.ThreadPool2 */
class ThreadUtils extends ThreadPool2 {

    public static void runOnMainThread(Runnable task) {
        post(task);
    }

    public static void runInBackground(Runnable task) {
        execute(task);
    }
}

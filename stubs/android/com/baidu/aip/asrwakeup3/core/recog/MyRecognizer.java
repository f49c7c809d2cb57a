package com.baidu.aip.asrwakeup3.core.recog;

import android.content.Context;
import android.util.Log;

import com.baidu.aip.asrwakeup3.core.recog.listener.StatusRecogListener;

import java.util.Map;

/**
 * Stand-in for com.baidu.aip.asrwakeup3.core.recog.MyRecognizer (Baidu speech SDK, no registry
 * serves it). There is no speech service here: start() recognises nothing, so the listener hears
 * no result.
 */
public class MyRecognizer {
    private static final String TAG = "MyRecognizer";
    private final StatusRecogListener listener;
    private boolean released;

    public MyRecognizer(Context context, StatusRecogListener listener) {
        this.listener = listener;
    }

    public void start(Map<String, Object> params) {
        if (released) {
            throw new IllegalStateException("recognizer released");
        }
        Log.w(TAG, "speech recognition is not available; no result for " + listener);
    }

    public void stop() {
    }

    public void release() {
        released = true;
    }
}

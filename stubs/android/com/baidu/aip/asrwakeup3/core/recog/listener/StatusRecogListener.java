package com.baidu.aip.asrwakeup3.core.recog.listener;

import com.baidu.aip.asrwakeup3.core.recog.RecogResult;

/**
 * Stand-in for com.baidu.aip.asrwakeup3.core.recog.listener.StatusRecogListener (Baidu speech SDK,
 * no registry serves it): the listener that hears partial and final recognition results.
 */
public class StatusRecogListener {
    public void onAsrPartialResult(String[] results, RecogResult recogResult) {
    }

    public void onAsrFinalResult(String[] results, RecogResult recogResult) {
    }
}

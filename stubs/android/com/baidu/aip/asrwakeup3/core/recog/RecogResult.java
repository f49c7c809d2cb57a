package com.baidu.aip.asrwakeup3.core.recog;

/**
 * Stand-in for com.baidu.aip.asrwakeup3.core.recog.RecogResult (Baidu speech SDK, no registry serves
 * it): the details of a recognition result. The stand-in recognizer produces none.
 */
public class RecogResult {
}

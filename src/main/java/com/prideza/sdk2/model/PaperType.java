package com.prideza.sdk2.model;

/** 纸张类型：连续纸、间隙纸、黑标纸 */
public enum PaperType {
    PAPER_TYPE_CONTINUOUS,
    PAPER_TYPE_INTERVAL,
    PAPER_TYPE_BLACK_LINE
}

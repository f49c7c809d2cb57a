package com.prideza.sdk2.model;

/** 出纸方式：撕纸、剥离、每张切纸、打印结束后切纸 */
public enum TearMode {
    TEAR,
    PEEL,
    CUT,
    CUT_END
}

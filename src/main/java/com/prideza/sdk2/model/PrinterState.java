package com.prideza.sdk2.model;

/** 打印机状态，由状态查询的回包得出 */
public enum PrinterState {
    /** 正常 */
    NORMAL,
    /** 打印头打开 */
    HEAD_OPEN,
    /** 卡纸 */
    PAPER_JAM,
    /** 缺纸 */
    PAPER_OUT,
    /** 碳带用完 */
    RIBBON_OUT,
    /** 暂停 */
    PAUSE,
    /** 打印中 */
    PRINTING,
    /** 上盖打开 */
    COVER_OPEN,
    /** 其他错误 */
    ERROR
}

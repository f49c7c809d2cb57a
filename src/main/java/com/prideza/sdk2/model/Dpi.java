package com.prideza.sdk2.model;

/** 打印机分辨率 */
public enum Dpi {
    DPI_203,
    DPI_300
}

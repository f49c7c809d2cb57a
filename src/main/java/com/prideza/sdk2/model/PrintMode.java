package com.prideza.sdk2.model;

/** 打印方式：热敏或热转印（碳带） */
public enum PrintMode {
    DIRECT_THERMAL,
    THERMAL_TRANSFER
}

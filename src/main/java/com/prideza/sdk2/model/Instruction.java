package com.prideza.sdk2.model;

/** 打印机指令集 */
public enum Instruction {
    TSC,
    ESC,
    ZPL,
    CPCL
}

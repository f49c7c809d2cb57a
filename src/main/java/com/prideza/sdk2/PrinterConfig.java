package com.prideza.sdk2;

import com.prideza.sdk2.model.Dpi;
import com.prideza.sdk2.model.Instruction;
import com.prideza.sdk2.model.PaperType;
import com.prideza.sdk2.model.PrintMode;
import com.prideza.sdk2.model.TearMode;

/** 图片打印设置，尺寸单位为毫米 */
public class PrinterConfig {
    /** 分辨率 */
    public Dpi dpi = Dpi.DPI_203;
    /** 打印浓度 0~15 */
    public int density = 8;
    /** 标签间隙 */
    public int gap = 2;
    /** 黑标高度 */
    public int blackLineHeight = 2;
    /** 标签宽度 */
    public int labelWidth = 40;
    /** 标签高度 */
    public int labelHeight = 30;
    /** 纸张类型 */
    public PaperType paperType = PaperType.PAPER_TYPE_INTERVAL;
    /** 旋转角度 */
    public int rotation = 0;
    /** 打印速度 */
    public int speed = 4;
    /** 出纸方式 */
    public TearMode tearMode = TearMode.TEAR;
    /** 水平偏移 */
    public int xOffset = 0;
    /** 垂直偏移 */
    public int yOffset = 0;
    /** 打印份数 */
    public int printCount = 1;
    /** 打印方式 */
    public PrintMode printMode = PrintMode.DIRECT_THERMAL;
    /** 长图是否分段发送 */
    public boolean slice = false;
    /** 打印前蜂鸣 */
    public boolean beep = false;
    /** 图片抖动处理 */
    public boolean bitmapShake = false;
    /** 压缩图片数据 */
    public boolean compressBitmap = false;
    /** 指令集 */
    public Instruction instruction = Instruction.TSC;

    public void setxOffset(int xOffset) {
        this.xOffset = xOffset;
    }

    public void setyOffset(int yOffset) {
        this.yOffset = yOffset;
    }

    public boolean isSlice() {
        return slice;
    }

    public void setSlice(boolean slice) {
        this.slice = slice;
    }

    public boolean isBeep() {
        return beep;
    }

    public void setBeep(boolean beep) {
        this.beep = beep;
    }

    public boolean isBitmapShake() {
        return bitmapShake;
    }

    public void setBitmapShake(boolean bitmapShake) {
        this.bitmapShake = bitmapShake;
    }

    public boolean isCompressBitmap() {
        return compressBitmap;
    }

    public void setCompressBitmap(boolean compressBitmap) {
        this.compressBitmap = compressBitmap;
    }
}

package com.prideza.sdk2.command;

import android.graphics.Bitmap;

import printer.command.TsplCommand;

/** TSC（TSPL）标签指令，由 printer.command.TsplCommand 生成，尺寸单位为毫米、坐标单位为点 */
public class TscCommand extends Command {
    private final TsplCommand command = new TsplCommand();

    /** 位图的打印模式 */
    public enum BITMAP_MODE {
        /** 覆盖 */
        OVERWRITE,
        /** 或 */
        OR,
        /** 压缩后覆盖 */
        OVERWRITE_COMPRESS
    }

    /** 添加原样的文本指令（GB18030） */
    public void addCommand(String text) {
        command.writeCommand(text);
    }

    /** 添加原样的数据 */
    public void addCommand(byte[] data) {
        command.writeBytes(data);
    }

    public void addSize(int width, int height) {
        command.setLabelSize(width, height);
    }

    public void addGap(int gap) {
        command.setGap(gap);
    }

    public void addBlineGap(int height) {
        command.feedBlankLine(height);
    }

    public void addReference(int x, int y) {
        command.setReference(x, y);
    }

    public void addCls() {
        command.clearBuffer();
    }

    public void addPrint(int count) {
        command.printCopies(count);
    }

    /** 以 width 点宽打印位图，dither 为抖动处理 */
    public void addBitmap(int x, int y, Bitmap bitmap, int width, BITMAP_MODE mode, boolean dither) {
        command.printBitmap(x, y, bitmap, width, TsplCommand.BitmapMode.valueOf(mode.name()), dither);
    }

    /** 下载位图到打印机，保存为 name */
    public void addDownloadBMP(Bitmap bitmap, String name, int width) {
        command.downloadBitmap(bitmap, name, width);
    }

    /** 打印已下载的位图文件 */
    public void addLoadBmpFile(int x, int y, String name) {
        command.putBitmap(x, y, name);
    }

    public void addDeleteFile(String name) {
        command.deleteFile(name);
    }

    /** ESC ! ?：查询打印机状态，回包为一个状态字节 */
    public void addQueryPrinterStatus() {
        command.writeBytes(new byte[]{0x1B, 0x21, 0x3F});
    }

    @Override
    public byte[] getCommand() {
        return command.toBytes();
    }
}

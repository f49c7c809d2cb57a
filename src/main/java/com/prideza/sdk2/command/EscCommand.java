package com.prideza.sdk2.command;

import android.graphics.Bitmap;

import printer.command.EscPosCommand;

/** ESC/POS 票据指令，由 printer.command.EscPosCommand 生成 */
public class EscCommand extends Command {
    private final EscPosCommand command = new EscPosCommand();

    /** 对齐方式 */
    public enum JUSTIFICATION {
        CENTER
    }

    /** ESC @：初始化打印机 */
    public void addInitializePrinter() {
        command.reset();
    }

    /** ESC a n：对齐方式 */
    public void addSelectJustification(JUSTIFICATION justification) {
        command.setAlignment(EscPosCommand.EscAlignment.valueOf(justification.name()));
    }

    /** 添加原样的数据 */
    public void addCommand(byte[] data) {
        command.writeBytes(data);
    }

    /** GS v 0：以 width 点宽打印位图，dither 为抖动处理 */
    public void addBitmap(Bitmap bitmap, int width, boolean dither) {
        command.printBitmap(bitmap, width, dither);
    }

    /** GS V 66 0：走纸并切纸 */
    public void addCutPaper() {
        command.cut((byte) 0);
    }

    /** ESC B n t：蜂鸣 n 次，每次 t×50 毫秒 */
    public void addSound(byte count, byte time) {
        command.setCharSize(count, time);
    }

    @Override
    public byte[] getCommand() {
        return command.toBytes();
    }
}

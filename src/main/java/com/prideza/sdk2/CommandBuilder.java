package com.prideza.sdk2;

import android.graphics.Bitmap;

import com.prideza.sdk2.command.Command;

import app.viewmodel.CutMode;
import app.viewmodel.PaperType;
import app.viewmodel.PrinterDpi;
import app.viewmodel.PrinterLanguage;
import app.viewmodel.ThermalMode;

import printer.PrintSettings;
import printer.command.CommandBuffer;
import printer.core.PrintJobFactory;

import java.util.ArrayList;
import java.util.List;

/** 把图片按打印设置转换成打印命令，命令由 printer.core.PrintJobFactory 生成 */
class CommandBuilder {

    /**
     * @param copies 打印份数
     */
    static List<Command> buildBitmap(PrinterConfig config, Bitmap bitmap, int copies) {
        PrintSettings settings = new PrintSettings();
        settings.setDpi(PrinterDpi.valueOf(config.dpi.name()));
        settings.setWidth(config.labelWidth);
        settings.setHeight(config.labelHeight);
        settings.setPaperType(PaperType.valueOf(config.paperType.name()));
        settings.setTearMode(CutMode.valueOf(config.tearMode.name()));
        settings.setPrintMethod(ThermalMode.valueOf(config.printMode.name()));
        settings.setMediaType(PrinterLanguage.valueOf(config.instruction.name()));
        settings.setOffset(config.rotation);
        settings.setOffsetX(config.xOffset);
        settings.setOffsetY(config.yOffset);
        settings.setSensorEnabled(config.slice);
        // PrintJobFactory reads the print density from darkness, the speed from gap, the label gap
        // from speed, the black line from density, compression from mirror, dithering from
        // reverse and the beep from autoCut.
        settings.setDarkness(config.density);
        settings.setGap(config.speed);
        settings.setSpeed(config.gap);
        settings.setDensity(config.blackLineHeight);
        settings.setMirror(config.compressBitmap);
        settings.setReverse(config.bitmapShake);
        settings.setAutoCut(config.beep);
        List<Command> commands = new ArrayList<>();
        for (Object job : PrintJobFactory.createJobs(settings, bitmap, copies)) {
            final byte[] data = ((CommandBuffer) job).toBytes();
            commands.add(new Command() {
                @Override
                public byte[] getCommand() {
                    return data;
                }
            });
        }
        return commands;
    }
}

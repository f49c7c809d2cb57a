/*
 * Sends one image strip to the first connected printer as a bitmap job. Each call builds a new
 * PrintSettings from settingParam plus the label width, height and offset chosen in the print
 * dialog. It then increments the counter shared with FirstPageCounter and picks the tear mode from
 * it. apply returns Unit, so the progress updater gets one item per strip.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import printer.Printer;
import printer.PrintSettings;

import app.viewmodel.CutMode;
import app.viewmodel.PaperType;
import app.viewmodel.PrinterDpi;
import app.viewmodel.PrinterLanguage;
import app.viewmodel.ThermalMode;

import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

import xyz.mxlei.mvvmx.utils.KLog;

final class PrinterSender implements Function {
    final PrintPdfViewModel model;
    final int labelWidth;
    final int labelHeight;
    final int offset;
    final Ref.IntRef counter;

    PrinterSender(PrintPdfViewModel model, int labelWidth, int labelHeight, int offset, Ref.IntRef counter) {
        this.model = model;
        this.labelWidth = labelWidth;
        this.labelHeight = labelHeight;
        this.offset = offset;
        this.counter = counter;
    }

    public final void send(Bitmap strip) throws IOException {
        PrintSettings config = new PrintSettings();
        // Any dpi other than 300 maps to DPI_203.
        config.setDpi(model.settingParam.getDpi() == 300 ? PrinterDpi.DPI_300 : PrinterDpi.DPI_203);
        config.setDarkness(model.settingParam.getPrintConcentration());
        config.setSpeed(model.settingParam.getLabelSpace());
        config.setDensity(model.settingParam.getBlineHeight());
        config.setWidth(labelWidth);
        config.setHeight(labelHeight);
        PaperType paperType;
        // default is grouped with case 1, so unknown paper type values print as continuous.
        switch (model.settingParam.getPaperType()) {
            default:
            case 1:
                paperType = PaperType.PAPER_TYPE_CONTINUOUS;
                break;
            case 2:
                paperType = PaperType.PAPER_TYPE_INTERVAL;
                break;
            case 3:
                paperType = PaperType.PAPER_TYPE_BLACK_LINE;
        }

        config.setPaperType(paperType);
        config.setOffset(offset);
        config.setGap(model.settingParam.getPrintSpeed());
        // Incremented once per strip, before the tear mode is chosen; FirstPageCounter adds to the
        // same counter.
        ++counter.element;
        CutMode cutMode;
        switch (model.settingParam.getTearMode()) {
            case 0:
                cutMode = CutMode.TEAR;
                break;
            case 1:
                cutMode = CutMode.PEEL;
                break;
            case 2:
                cutMode = CutMode.CUT;
                break;
            case 3:
                // Mode 3 peels every strip except when the counter equals the number of saved
                // pages. With 4 pages, the call that brings the counter to 4 cuts.
                cutMode = counter.element != model.getItems().size() ? CutMode.PEEL : CutMode.CUT;
                break;
            default:
                cutMode = null;
        }

        // 未知的撕纸模式不做设置
        if (cutMode != null) {
            config.setTearMode(cutMode);
        }
        config.setOffsetX(model.settingParam.getLevelReference());
        config.setOffsetY(model.settingParam.getVerticalReference());
        // One copy per job; extra copies come from the stream repeating the page paths.
        config.setCopies(1);
        config.setPrintMethod(ThermalMode.DIRECT_THERMAL);
        config.setSensorEnabled(true);
        config.setAutoCut(model.settingParam.isSound());
        config.setReverse(false);
        config.setMirror(model.settingParam.isCompressContent());
        PrinterLanguage language;
        // Same grouping as paper type: unknown instruction values fall back to TSC.
        switch (model.settingParam.getInstruction()) {
            default:
            case 1:
                language = PrinterLanguage.TSC;
                break;
            case 2:
                language = PrinterLanguage.ESC;
                break;
            case 3:
                language = PrinterLanguage.ZPL;
                break;
            case 4:
                language = PrinterLanguage.CPCL;
        }

        config.setMediaType(language);
        KLog.d("index: " + counter.element + ", 指令：" + config.getMediaType());
        config.setSensorEnabled(false);

        List printers = Printer.getConnectedPrinters();
        Intrinsics.checkNotNullExpressionValue(printers, "getConnectedPrinters(...)");
        // Nothing is sent when no printer is connected, or when the strip is 12 pixels wide or
        // less or only one pixel tall. The strip is then dropped without error.
        if (!((Collection) printers).isEmpty() && strip.getWidth() > 12 && strip.getHeight() > 1) {
            printers = Printer.getConnectedPrinters();
            Intrinsics.checkNotNullExpressionValue(printers, "getConnectedPrinters(...)");
            ((Printer) CollectionsKt.first(printers)).encodeBitmap(strip, 1, config);
        }

    }

    /**
     * An IOException from encodeBitmap leaves apply and ends the stream with that error.
     * ErrorDialogDismisser and the final subscriber in onConfirm then handle it.
     */
    @Override
    public Object apply(Object value) throws IOException {
        this.send((Bitmap) value);
        return Unit.INSTANCE;
    }
}

/*
 * An Rx mapping function that carries the fixed arguments of one print job. For each range number
 * it receives, it returns the list of variable-element blocks built by
 * LabelPrinter.buildPageSnapshots. The pageCounter and commandBuilder are the same objects used by
 * the rest of the job, so the snapshot and encode steps see each other's changes.
 */
package app.print;

import com.symenex.data.entity.SettingParam;
import com.symenex.gprinter.ui.widget.LabelPanel;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import printer.command.TsplCommand;

public final class PrintPageMapper implements Function {
    public final AtomicInteger pageCounter;
    public final List elements;
    public final LabelPanel panel;
    public final float pixelWidth;
    public final float pixelHeight;
    public final SettingParam settings;
    public final int dividerSpace;
    public final TsplCommand commandBuilder;
    public final float screenScale;

    public PrintPageMapper(AtomicInteger pageCounter, List elements, LabelPanel panel, float pixelWidth, float pixelHeight, SettingParam settings, int dividerSpace, TsplCommand commandBuilder, float screenScale) {
        this.pageCounter = pageCounter;
        this.elements = elements;
        this.panel = panel;
        this.pixelWidth = pixelWidth;
        this.pixelHeight = pixelHeight;
        this.settings = settings;
        this.dividerSpace = dividerSpace;
        this.commandBuilder = commandBuilder;
        this.screenScale = screenScale;
    }

    @Override
    public final Object apply(Object obj) {
        return LabelPrinter.buildPageSnapshots(
                pageCounter,
                elements,
                panel,
                pixelWidth,
                pixelHeight,
                settings,
                dividerSpace,
                commandBuilder,
                screenScale,
                (Integer) obj);
    }
}

/*
 * Base for print jobs: holds the label panel and print settings that subclasses read while
 * building an Observable of print progress, and writes command bytes to the first connected
 * printer, logging each write while logging is enabled.
 */
package app.print;

import printer.Printer;

import com.symenex.data.entity.SettingParam;
import com.symenex.gprinter.ui.widget.LabelPanel;

import app.util.HexUtils;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

import xyz.mxlei.mvvmx.utils.KLog;

public abstract class PrintTask {
    private final LabelPanel panel;
    private final SettingParam printParam;
    private boolean logEnabled = true;
    // When set, sent data is logged as hex instead of decoded text
    private boolean hexLogging;

    public PrintTask(SettingParam printParam, LabelPanel panel) {
        this.printParam = printParam;
        this.panel = panel;
    }

    public abstract Observable createObservable();

    protected final LabelPanel getPanel() {
        return this.panel;
    }

    protected final SettingParam getPrintParam() {
        return this.printParam;
    }

    protected final void log(CharSequence log) {
        if (this.logEnabled) {
            KLog.i(log);
        }
    }

    /**
     * Throws IOException when no printer is connected; otherwise writes to the first in the list,
     * then logs the byte count and the data as hex or as UTF-8 text depending on hexLogging.
     */
    protected final void sendData(byte[] date) throws IOException {
        if (Printer.getConnectedPrinters().isEmpty()) {
            throw new IOException("Printer not connect");
        }
        List<Printer> connectedPrinters = Printer.getConnectedPrinters();
        CollectionsKt.first(connectedPrinters).write(date);
        if (this.logEnabled) {
            KLog.i("PrintTask", "send print data " + date.length + " bytes");
            if (this.hexLogging) {
                KLog.i("PrintTask", HexUtils.toHexString(date));
            } else {
                KLog.i("PrintTask", new String(date, Charsets.UTF_8));
            }
        }
    }
}

/*
 * Connects the printer screen to the printer library. It drives the PrinterFinder search for the
 * screen and registers itself as a static Printer listener, so connection events reach the view.
 * Because the constructor registers that listener, destroy must be called when the screen goes
 * away, to unregister it and stop the search. connectPrinter stops any running search first, and
 * the listener callbacks turn connect, failure and disconnect events into onConnectFinished calls.
 */
package com.prideza.sdk2.ui;

import android.content.Context;
import android.os.Handler;

import app.viewmodel.NamedDevice;
import app.viewmodel.PrinterInfo;

import printer.Printer;
import printer.PrinterFinder;
import printer.PrinterListener;

public class PrinterConnectPresenter implements PrinterListener {

    private final PrinterFinder searcher;
    private final PrinterConnectView view;
    private final Handler handler;
    private final Context context;

    public PrinterConnectPresenter(Context context, PrinterConnectView view) {
        this.view = view;
        this.context = context;
        this.handler = new Handler();
        searcher = new PrinterFinder();
        if (context == null) {
            throw new NullPointerException("the context cannot bu null");
        }
        if (view == null) {
            throw new NullPointerException("the view cannot be null");
        }
        Printer.addListener(this);
    }

    public void destroy() {
        Printer.removeListener(this);
        stopSearch();
    }

    public void startSearch(PrinterFinder.PrinterSearchListener listener) {
        if (listener == null) {
            return;
        }
        searcher.startSearch(listener);
    }

    public void connectPrinter(NamedDevice device) {
        stopSearch();
        try {
            // PrinterInfo entries get no progress dialog, but the connect outcome still calls
            // hideProgress.
            if (!(device instanceof PrinterInfo)) {
                view.showProgress();
            }
            Printer.connect(device);
        } catch (Exception e) {
            e.printStackTrace();
            view.hideProgress();
            view.onConnectFinished(false);
        }
    }

    public void stopSearch() {
        searcher.stopSearch();
    }

    @Override
    public void onPrinterConnectFail(Printer printer) {
        view.hideProgress();
        view.onConnectFinished( false);
    }

    @Override
    public void onPrinterConnected(final Printer printer) {
        view.hideProgress();
        view.onConnectFinished(true);
    }

    @Override
    public void onPrinterDisconnect(Printer printer) {
        // A disconnect reports failure without hiding progress.
        view.onConnectFinished( false);
    }
}

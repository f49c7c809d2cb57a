/*
 * Shows a date label's timestamp, shifted by its day offset, as text in the label's own format,
 * and keeps it ticking while the label asks for auto update. updateLabel applies the label,
 * restarts or cancels a background thread, rebuilds the formatter and writes the text at once. The
 * thread then stamps the current time into the shared label about once a second and posts the new
 * text to the main looper while the view is shown. Detaching from the window interrupts the thread
 * and drops it.
 */
package com.symenex.gprinter.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;

import com.symenex.gprinter.entity.LabelDate;
import com.symenex.gprinter.entity.LabelText;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.Locale;

import xyz.mxlei.mvvmx.utils.ThreadPool;

@SuppressLint("ViewConstructor")
public final class DateTextView extends LabelElementView {

    /**
     * updateLabel replaces this with the label's pattern in the default locale, and the background
     * thread formats with whichever instance is current when its posted text runs.
     */
    private SimpleDateFormat dateFormat= new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.US);

    /**
     * Applies the content of the supplied label.
     *
     * @param label the label to apply
     */
    @Override
    public void applyLabel(@NotNull LabelText label) { updateLabel((LabelDate) label); }

    //region 自动刷新日期线程
    private AutoUpdateThread updateThread;
    /**
     * The loop ends on cancel, on an interrupt during its sleep, or once the label it reads no
     * longer has auto update set.
     */
    private final class AutoUpdateThread extends Thread {
        private volatile boolean stopped;
        public final void cancel() { stopped = true; }
        @Override
        public void run() {
            super.run();
            while (!stopped) {
                try {
                    Thread.sleep(1000);
                    // The label is read again on each tick, so turning auto update off stops the
                    // loop at the next pass.
                    LabelDate label = (LabelDate) getLabelValue();
                    if (label.isAutoUpdate()) {
                        label.setTimeStamp(System.currentTimeMillis());
                        if (DateTextView.this.isShown()) {
                            // Text must be set on the main thread; the offset is in days, so an
                            // offset of 1 adds 86,400,000 ms.
                            ThreadPool.onMainLooper(() ->
                                    getTextView().setText(dateFormat.format(label.getTimeStamp() + label.getOffset() * 24 * 60 * 60 * 1000)));
                        }
                    } else {
                        stopped = true;
                    }
                } catch (InterruptedException e) {
                    stopped = true;
                }
            }
        }

    }

    @Override
    public void onChanged(Object o) {
        updateLabel((LabelDate) o);
    }


    public void updateLabel(@NotNull LabelDate label) {
        super.applyLabel(label);
        if (label.isAutoUpdate()) {
            // The previous thread is cancelled before a new one starts, so only one keeps writing;
            // the old one may still run one more tick after its current sleep.
            if (updateThread != null) {
                updateThread.cancel();
            }
            updateThread = new AutoUpdateThread();
            updateThread.start();
        } else {
            if (updateThread != null) {
                updateThread.cancel();
            }
        }
        dateFormat = new SimpleDateFormat(label.getFormat(), Locale.getDefault());
        label.setOffset(label.getOffset());
        getTextView().setText(dateFormat.format(label.getTimeStamp() + label.getOffset() * 24 * 60 * 60 * 1000));
    }

    @Override
    public void onSingleTap(@NotNull LabelItemView view, int x, int y) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (updateThread != null) {
            // Interrupting wakes the thread from its sleep, and its catch block sets stopped so
            // the loop ends.
            if (!updateThread.isInterrupted()) {
                updateThread.interrupt();
            }
            updateThread = null;
        }
    }

    public DateTextView(@NotNull Context context, @NotNull LabelDate label) {
        super(context, label);
    }
}

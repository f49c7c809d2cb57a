/*
 * Shows a date in a draggable text view and, while auto-update is on, refreshes it about once a
 * second from a background clock thread. The thread stores the current time in dateTime and, only
 * while the view is shown, posts a ClockTick to the UI thread. setDate, setFormat and updateText
 * render dateTime with the current pattern. The thread starts on construction and on re-attach,
 * and stops on detach or when auto-update is turned off.
 */
package ui.view;

import android.content.Context;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 可拖拽日期时钟View
 *
 */
public class DragDateView extends DragTextView {
    // 赋值日期格式字符串
    private String format = "yyyy-MM-dd HH:mm";
    private boolean autoUpdate = true;
    /**
     * Epoch milliseconds, written by both the clock thread and setDate. While auto-update runs, a
     * date from setDate is replaced by the current time at the next tick.
     */
    private long dateTime;
    private ClockThread clockThread;

    public DragDateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dateTime = new Date().getTime();
        clockThread = new ClockThread();
        clockThread.start();
    }

    public DragDateView(Context context) {
        this(context, null);
    }

    public DragDateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setDate(Date date) {
        if (date != null) {
            dateTime = date.getTime();
            updateText();
        }
    }

    public void updateText() {
        // A new formatter is built on each call, so a pattern changed through setFormat applies at
        // once.
        setText(new SimpleDateFormat(format).format(new Date(dateTime)));
    }


    public Date getDate() {
        return new Date(dateTime);
    }

    public String getFormat() {
        return format;
    }

    public long getDateTime() {
        return dateTime;
    }

    public boolean isAutoUpdate() {
        return autoUpdate;
    }

    public void setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
        if (autoUpdate) {
            if (clockThread == null) {
                clockThread = new ClockThread();
                clockThread.start();
            }
        } else {
            if (clockThread != null) {
                clockThread.interrupt();
                clockThread = null;
            }
        }
    }

    public void setFormat(String format) {
        this.format = format;
        updateText();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check stops a second thread from starting while the one from the constructor is
        // still held.
        if (autoUpdate && clockThread == null) {
            clockThread = new ClockThread();
            clockThread.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != clockThread) {
            clockThread.interrupt();
            clockThread = null;
        }
    }

    class ClockThread extends Thread {
        private ClockThread() {}

        @Override
        public void run() {
            super.run();
            // The loop also reads autoUpdate, so it ends once the flag is cleared even without an
            // interrupt.
            while (!isInterrupted() && isAutoUpdate()) {
                try {
                    Thread.sleep(1000);
                    // 创建日期
                    dateTime = System.currentTimeMillis();
                    if (isShown()) {
                        post(new ClockTick(DragDateView.this));
                    }
                } catch (InterruptedException e) { //终止时会抛出异常，在这里捕捉并恢复中断标志以结束循环
                    e.printStackTrace();
                    // Catching InterruptedException clears the interrupt flag. Setting it again
                    // lets the while condition end the loop.
                    interrupt();
                }
            }
            interrupt();
        }
    }

}

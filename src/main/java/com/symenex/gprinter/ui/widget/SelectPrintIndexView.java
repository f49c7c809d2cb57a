/*
 * Picks a print index using a BubbleSeekBar, a text label showing the formatted index, previous
 * and next buttons, and a numeric dialog opened by tapping the label. Each progress change updates
 * the label and the registered listener. Changes that end an interaction (releasing the thumb,
 * pressing a button, or entering a value in the dialog) also post LabelBoardEvent code 33 on the
 * RxBus after a 100 ms delay.
 */
package com.symenex.gprinter.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.event.LabelBoardEvent;
import com.xw.repo.BubbleSeekBar;

import xyz.mxlei.mvvmx.bus.RxBus;

public class SelectPrintIndexView extends LinearLayout {
    private final String indexFormat;
    private final TextView indexText;
    /**
     * Package-visible so IndexInputClickListener can read its range and progress.
     */
    final BubbleSeekBar seekBar;
    /**
     * Starts at 0, so a first progress of 0 neither refreshes the label nor calls the listener.
     */
    private int currentIndex;
    private OnIndexSelectedListener indexChangeListener;

    public SelectPrintIndexView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }


    public SelectPrintIndexView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        View rootView = inflate(context, 2131493094, this);
        indexFormat = context.getString(2131820948);
        indexText = rootView.findViewById(R.id.tv_index);
        // Attached before seekBar is assigned; the listener reads seekBar only when clicked.
        indexText.setOnClickListener(new IndexInputClickListener(this));
        seekBar = rootView.findViewById(R.id.seekbar);
        seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            private static void notifyChanged() {
                RxBus.getDefault().post(new LabelBoardEvent(33, null, null));
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Guarding on currentIndex drops repeated callbacks for the same integer while the
                // float progress moves within it.
                if (currentIndex != progress) {
                    currentIndex = progress;
                    indexText.setText(String.format(indexFormat, progress));
                    if (indexChangeListener != null) {
                        indexChangeListener.onIndexSelected(bubbleSeekBar, progress);
                    }
                }
            }

            /**
             * 释放手势后的回调
             */
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // The post runs 100 ms later on the Looper of the thread that created the Handler.
                new Handler().postDelayed(() -> notifyChanged(), 100);
            }

        });
        rootView.findViewById(R.id.btn_next).setOnClickListener(this::onIncrementClick);
        rootView.findViewById(R.id.btn_pre).setOnClickListener(this::onDecrementClick);

    }

    private static void notifyIndexChanged() {
        RxBus.getDefault().post(new LabelBoardEvent(33, null, null));
    }

    private void onIncrementClick(View view) {
        // At the maximum, progress + 1 is out of range and setIndexValue ignores it; the same
        // happens when decrementing at the minimum.
        setIndexValue(seekBar.getProgress() + 1, true);
    }

    private void onDecrementClick(View view) {

        setIndexValue(seekBar.getProgress() - 1, true);
    }

    public float getSeekBarMax() {
        return seekBar.getMax();
    }

    public float getSeekBarMin() {
        return seekBar.getMin();
    }

    public float getSeekBarProgress() {
        return seekBar.getProgressFloat();
    }

    public void configureSeekBar(float max, float min, float progress) {
        // Rebuilds the seek bar only when a value differs, so repeating the current configuration
        // does nothing.
        if ((max != seekBar.getMax()) || (min != seekBar.getMin()) || (progress != seekBar.getProgressFloat())) {
            seekBar.getConfigBuilder()
                    .max(max)
                    .min(min)
                    .progress(progress)
                    .build();
        }
    }

    public void setOnProgressChangeListener(OnIndexSelectedListener listener) {
        this.indexChangeListener = listener;
    }

    @Deprecated
    public void setSeekBarProgressFloat(float value) {
        if (value <= seekBar.getMax() && value >= seekBar.getMin()) {
            seekBar.setProgress(value);
        }
    }

    public void setIndexValue(float index, boolean notify) {
        // Out-of-range values are ignored silently, for example 11 when max is 10, and no event is
        // posted.
        if (index <= seekBar.getMax() && index >= seekBar.getMin()) {
            seekBar.setProgress(index);
            if (notify) {
                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one, such as the UI thread.
                new Handler().postDelayed(() -> notifyIndexChanged(), 100);
            }

        }
    }

    public interface OnIndexSelectedListener {
        void onIndexSelected(View view, int index);
    }
}

package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/**
 * Stand-in for com.xw.repo.BubbleSeekBar (BubbleSeekBar, no registry serves it): a seek bar with a
 * float min, max and progress, moved in steps of 1 from min. The listener hears every change
 * (fromUser false when set by code), the release of a drag, and the final value.
 */
public class BubbleSeekBar extends FrameLayout {
    private final SeekBar seekBar;
    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                if (fromUser) {
                    progress = Math.min(max, min + value);
                    if (listener != null) {
                        listener.onProgressChanged(BubbleSeekBar.this, getProgress(), progress, true);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.getProgressOnActionUp(BubbleSeekBar.this, getProgress(), progress);
                    listener.getProgressOnFinally(BubbleSeekBar.this, getProgress(), progress, true);
                }
            }
        });
        apply();
    }

    /** Puts min, max and progress (kept within them) on the inner bar. */
    void config(float min, float max, float progress) {
        this.min = Math.min(min, max);
        this.max = Math.max(min, max);
        this.progress = Math.max(this.min, Math.min(this.max, progress));
        apply();
    }

    private void apply() {
        seekBar.setMax(Math.round(max - min));
        seekBar.setProgress(Math.round(progress - min));
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(min, Math.min(max, progress));
        apply();
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), this.progress, false);
            listener.getProgressOnFinally(this, getProgress(), this.progress, false);
        }
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    /** @return a builder holding the bar's current min, max and progress; its build() applies them */
    public BubbleConfigBuilder getConfigBuilder() {
        return new BubbleConfigBuilder(this, min, max, progress);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }
}

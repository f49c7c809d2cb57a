package com.xw.repo;

/**
 * Stand-in for com.xw.repo.BubbleConfigBuilder (BubbleSeekBar, no registry serves it): collects a
 * new min, max and progress for a BubbleSeekBar; build() puts them on the bar (a min above the max
 * is swapped with it, the progress kept within them).
 */
public class BubbleConfigBuilder {
    private final BubbleSeekBar bar;
    private float min;
    private float max;
    private float progress;

    BubbleConfigBuilder(BubbleSeekBar bar, float min, float max, float progress) {
        this.bar = bar;
        this.min = min;
        this.max = max;
        this.progress = progress;
    }

    public BubbleConfigBuilder min(float min) {
        this.min = min;
        return this;
    }

    public BubbleConfigBuilder max(float max) {
        this.max = max;
        return this;
    }

    public BubbleConfigBuilder progress(float progress) {
        this.progress = progress;
        return this;
    }

    public void build() {
        bar.config(min, max, progress);
    }
}

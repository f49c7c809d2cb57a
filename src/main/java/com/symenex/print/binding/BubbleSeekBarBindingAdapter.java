/*
 * Binding adapters for BubbleSeekBar. One writes optional min, max and progress values into the
 * bar's config builder. The other forwards progress callbacks to three BindingCommands and skips
 * any report of a value that was already reported.
 */
package com.symenex.print.binding;

import com.xw.repo.BubbleConfigBuilder;
import com.xw.repo.BubbleSeekBar;

import xyz.mxlei.mvvmx.binding.BindingCommand;

public class BubbleSeekBarBindingAdapter {
    /**
     * A null argument leaves that setting unchanged; build() comes last so that every edit made
     * here is applied together.
     */
    public static void setSeekbarProgress(BubbleSeekBar seekBar, Integer min, Integer max, Integer progress) {
        BubbleConfigBuilder builder = seekBar.getConfigBuilder();
        if (max != null) {
            builder.max(max);
        }
        if (min != null) {
            builder.min(min);
        }
        if (progress != null) {
            builder.progress(progress);
        }
        builder.build();
    }

    public static void setProgressChangeListener(
            BubbleSeekBar seekBar,
            final BindingCommand<Integer> onProgressChanged,
            final BindingCommand<Integer> onStartTracking,
            final BindingCommand<Integer> onStopTracking
    ) {
        seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {

            // Shared by all three callbacks and starting at -1, so the first real value passes.
            // For example, after onProgressChanged reports 40, an action-up at 40 does not call
            // onStartTracking.
            private int preProgress = -1;

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // When the command is null, preProgress is left as it is, so the next callback
                // compares against the older value.
                if (onProgressChanged != null && preProgress != progress) {
                    preProgress = progress;
                    onProgressChanged.call(bubbleSeekBar, progress);
                }
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                if (onStartTracking != null && preProgress != progress) {
                    preProgress = progress;
                    onStartTracking.call(bubbleSeekBar, progress);
                }
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                if (onStopTracking != null && preProgress != progress) {
                    preProgress = progress;
                    onStopTracking.call(bubbleSeekBar, progress);
                }
            }
        });
    }

}

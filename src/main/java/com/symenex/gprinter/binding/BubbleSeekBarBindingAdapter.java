package com.symenex.gprinter.binding;

import com.xw.repo.BubbleConfigBuilder;
import com.xw.repo.BubbleSeekBar;

import xyz.mxlei.mvvmx.binding.BindingCommand;

public class BubbleSeekBarBindingAdapter {
    /**
     * Each command fires only when the value differs from the last one that same command
     * received; dragging to 5 fires changeCommand with 5, and a final 5 still reaches startCommand
     * and stopCommand.
     */
    public static void setProgressChangeListener(final BubbleSeekBar bubbleSeekBar, final BindingCommand<Integer> changeCommand, final BindingCommand<Integer> startCommand, final BindingCommand<Integer> stopCommand) {
        bubbleSeekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            // Starts at -1 so the first reported value passes unless it is -1.
            private int preProgress=-1;
            private int preStopProgress=-1;
            private int preUpProgress=-1;
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {
                // A null command leaves preProgress unchanged.
                if (null != changeCommand&&preProgress!=i) {
                    preProgress=i;
                    changeCommand.call(bubbleSeekBar,i);
                }
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {
                if (null != stopCommand&&preStopProgress!=i) {
                    preStopProgress=i;
                    stopCommand.call(bubbleSeekBar,i);
                }
            }

            // The action-up callback drives startCommand, while the finally callback drives
            // stopCommand.
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {
                if (null != startCommand&&preUpProgress!=i) {
                    preUpProgress=i;
                    startCommand.call(bubbleSeekBar,i);
                }
            }
        });
    }

    /**
     * Null arguments are skipped; the builder's build() is called every time, even when all three are
     * null.
     */
    public static void setSeekbarProgress(final BubbleSeekBar bubbleSeekBar, final Integer value,final Integer maxValue,final Integer minValue) {
        BubbleConfigBuilder configBuilder = bubbleSeekBar.getConfigBuilder();
        if (maxValue!=null){
            configBuilder.max(maxValue);
        }
        if (value!=null){
            configBuilder.min(value);
        }
        if (minValue!=null){
            configBuilder.progress(minValue);
        }
        configBuilder.build();
    }
}

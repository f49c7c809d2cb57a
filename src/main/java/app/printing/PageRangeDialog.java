/*
 * A dialog that lets the user pick a first and a last page with two seek bars, each running from 1
 * to the page count, and reports the pair through a two-argument callback. onCreate inflates the
 * layout and sizes the window to 90% of the screen width with a transparent background. initViews
 * then sets the bar limits and positions before setupListeners attaches the handlers. startPage
 * and endPage are shared by both bars: each bar clamps its own value against the other, so a user
 * drag never pushes start past end, and the range label is rewritten on every such move. Confirm
 * passes the pair to the callback and then dismisses; cancel only dismisses.
 */
package app.printing;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import app.R;
import app.databinding.AbstractPrintSettingsBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * 打印页选择弹窗
 */
public final class PageRangeDialog extends Dialog {
    private final Context context;
    private final int pageCount;
    private final int initialStart;
    private final int initialEnd;
    /**
     * Called on confirm with the start and end page, boxed as Integers.
     */
    private final Function2 onConfirm;

    private AbstractPrintSettingsBinding binding;

    /**
     * Current selection, seeded from the constructor arguments and afterwards changed only by user
     * drags.
     */
    private int startPage;
    private int endPage;

    public PageRangeDialog(Context context, int pageCount, int currentPageIndex, int printPageNum, Function2 onConfirm) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        this.context = context;
        this.pageCount = pageCount;
        this.initialStart = currentPageIndex;
        this.initialEnd = printPageNum;
        this.onConfirm = onConfirm;
        startPage = currentPageIndex;
        endPage = printPageNum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = (AbstractPrintSettingsBinding) DataBindingUtil.inflate(
                inflater, R.layout.dialog_page_range_picker, null, false
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // For example, a 1080-pixel-wide screen gives a 972-pixel-wide dialog.
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        initViews();
        setupListeners();
    }

    private void setupListeners() {
        // Start bar: a drag beyond endPage is clamped back to it, so with end at 7, dragging to 9
        // leaves start at 7 and the label reads "7-7". The setProgress call reports fromUser as
        // false, so the guard stops it from clamping a second time.
        binding.gapSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    startPage = RangesKt.coerceAtMost(progress, endPage);
                    if (seekBar != null) {
                        seekBar.setProgress(startPage);
                    }
                    updateRangeText();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // End bar mirrors the start bar and clamps to at least startPage, so with start at 4,
        // dragging to 2 snaps back to 4.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    endPage = RangesKt.coerceAtLeast(progress, startPage);
                    if (seekBar != null) {
                        seekBar.setProgress(endPage);
                    }
                    updateRangeText();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // primaryButton only closes; secondaryButton reports the range before closing.
        binding.primaryButton.setOnClickListener(v -> onCancelClicked(this, v));
        binding.secondaryButton.setOnClickListener(v -> onConfirmClicked(this, v));
    }

    private static final void onCancelClicked(PageRangeDialog this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    private static final void onConfirmClicked(PageRangeDialog this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onConfirm.invoke(this$0.startPage, this$0.endPage);
        this$0.dismiss();
    }

    private void initViews() {
        SeekBar rangeStartBar = binding.gapSeekBar;
        // Max is set before progress because SeekBar clamps progress to its current bounds; min 1
        // keeps page 0 out of reach by dragging.
        rangeStartBar.setMax(pageCount);
        rangeStartBar.setMin(1);
        rangeStartBar.setProgress(startPage);

        SeekBar rangeEndBar = binding.seekBar;
        rangeEndBar.setMax(pageCount);
        rangeEndBar.setMin(1);
        rangeEndBar.setProgress(endPage);

        updateRangeText();

        // Fixed end labels showing the bar limits, 1 and pageCount.
        binding.valueText.setText("1");
        binding.labelText.setText(String.valueOf(pageCount));
    }

    private void updateRangeText() {
        // Written as start-end with no spaces, e.g. "3-7", even when both values are equal.
        binding.unitText.setText(startPage + "-" + endPage);
    }
}

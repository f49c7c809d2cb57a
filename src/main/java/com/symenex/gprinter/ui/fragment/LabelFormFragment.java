/*
 * Edits a form label's border width with a 0–100 seek bar and shows the border width, row count
 * and column count as text. initData seeds the bar from the stored width. The fragment listens to
 * its own seek bar, writes user changes into the label, updates the width text and asks the view
 * model to notify, and it posts a LabelBoardEvent when a drag ends. Every LabelForm change is also
 * pushed into binding variable 8.
 */
package com.symenex.gprinter.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.lifecycle.MutableLiveData;

import com.symenex.gprinter.entity.LabelForm;
import com.symenex.gprinter.entity.event.LabelBoardEvent;
import com.symenex.gprinter.ui.viewmodel.LabelFormViewModel;

import app.databinding.LabelFormBaseBinding;

import java.util.Objects;

import xyz.mxlei.mvvmx.bus.RxBus;

public final class LabelFormFragment extends BaseLabelEditFragment<LabelForm, LabelFormBaseBinding, LabelFormViewModel>
        implements SeekBar.OnSeekBarChangeListener {
    private final String TAG;

    public LabelFormFragment(MutableLiveData label) {
        super(label);
        this.TAG = "ABC";
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return 2131492963;
    }

    @Override
    public void onChanged(LabelForm value) {
        binding.setVariable(8, value);
    }

    @Override
    public void initData() {
        super.initData();
        LabelForm form = requiredLabel();
        binding.seekBar.setOnSeekBarChangeListener(this);
        // Maps width 1..50 onto 0..100 and rounds up. Width 10 gives 9*100/49 ≈ 18.37, so progress
        // 19, which onProgressChanged turns back into (int)(1+0.19*49) = 10.
        binding.seekBar.setProgress((int) Math.ceil((form.getBorderWidth() - BORDER_MIN) * 100.0 / (BORDER_MAX - BORDER_MIN)));
        binding.titleView.setText(String.valueOf(form.getBorderWidth()));
        // unitView carries the row count and valueView the column count.
        binding.unitView.setText(String.valueOf(form.getRowCount()));
        binding.valueView.setText(String.valueOf(form.getColumnCount()));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        LabelForm label = requiredLabel();
        boolean changed = false;
        if (Objects.equals(seekBar, binding.seekBar)) {
            // Programmatic changes, including the setProgress call in initData, return before
            // anything is written.
            if (!fromUser) {
                return;
            }

            changed = true;
            // The 1 and 49 equal BORDER_MIN and BORDER_MAX - BORDER_MIN: progress 0 gives 1 and
            // progress 100 gives 50.
            int value = (int) (1 + progress / 100.0F * 49);
            // Neighbouring progress steps often map to the same width, so an unchanged result
            // skips both the write and the notify.
            if (value != label.getBorderWidth()) {
                label.setBorderWidth(value);
                binding.titleView.setText(String.valueOf(label.getBorderWidth()));
            } else {
                changed = false;
            }
        }

        if (changed) {
            viewModel.notifyLabelChanged();
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Sent at the end of every drag, even when the width did not change.
        RxBus.getDefault().post(new LabelBoardEvent(33,null,null));
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Bounds for form settings; BORDER_MIN and BORDER_MAX define the seek-bar mapping in initData.
     */
    public static final int COLUMN_MAX = 8;
    public static final int ROW_MAX = 8;
    public static final int BORDER_MAX = 50;
    public static final int FONT_MAX = 58;
    public static final int BORDER_MIN = 1;
    public static final int COLUMN_MIN = 1;
    public static final int ROW_MIN = 1;
    public static final int FONT_MIN = 8;
}

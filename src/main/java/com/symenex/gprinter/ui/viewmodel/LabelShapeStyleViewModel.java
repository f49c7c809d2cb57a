/*
 * Binds a shape label's style controls. One radio group toggles fill versus outline, and three
 * seek bars write border width, dash spacing and corner radius into the current label. Another
 * radio group changes the label's color. Radio changes save the label at once, while seek-bar
 * moves only notify a change on each progress step. When the user releases a bar, an event is
 * posted on the app-wide RxBus.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.widget.RadioGroup;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelShape;
import com.symenex.gprinter.entity.event.LabelBoardEvent;

import xyz.mxlei.mvvmx.bus.RxBus;

import androidx.databinding.adapters.SeekBarBindingAdapter;

public final class LabelShapeStyleViewModel extends BaseLabelEditViewModel<LabelShape> {

    private final RadioGroup.OnCheckedChangeListener onShapeStyleChanged;
    @SuppressLint({"RestrictedApi"})
    private final SeekBarBindingAdapter.OnProgressChanged onBorderWidthChanged;
    @SuppressLint({"RestrictedApi"})
    private final SeekBarBindingAdapter.OnProgressChanged onBorderDashChanged;
    @SuppressLint({"RestrictedApi"})
    private final SeekBarBindingAdapter.OnProgressChanged onBorderRadiusChanged;
    @SuppressLint({"RestrictedApi"})
    private final SeekBarBindingAdapter.OnStopTrackingTouch onStopTrackingTouch;
    private final  RadioGroup.OnCheckedChangeListener onColorChanged;

    public final SeekBarBindingAdapter.OnProgressChanged getOnBorderDashChanged() {
        return this.onBorderDashChanged;
    }

    public final SeekBarBindingAdapter.OnProgressChanged getOnBorderRadiusChanged() {
        return this.onBorderRadiusChanged;
    }

    public final SeekBarBindingAdapter.OnProgressChanged getOnBorderWidthChanged() {
        return this.onBorderWidthChanged;
    }

    public final SeekBarBindingAdapter.OnStopTrackingTouch getOnStopTrackingTouch() {
        return this.onStopTrackingTouch;
    }

    public LabelShapeStyleViewModel(Application app) {
        super(app);
        // Saves only when the fill state really changes, so re-checking the same button produces
        // no save. The label is read without a null check, so one must be loaded before this
        // listener fires.
        this.onShapeStyleChanged = (group, checkedId) -> {
            boolean isFill = checkedId == R.id.shape_fill;
            LabelShape value = this.getLabel().getValue();
            if (value.isFill() != isFill) {
                value = this.getLabel().getValue();
                value.setFill(isFill);
                this.saveLabelChanged();
            }
        };
        // Runs on every progress step while dragging: it stores the value and calls
        // notifyLabelChanged rather than saveLabelChanged. The dash and radius listeners below
        // follow the same pattern.
        this.onBorderWidthChanged = (bar, progress, fromUser) -> {
            LabelShape value = this.getLabel().getValue();
            if (value != null) {
                value.setBorderWidth(progress);
            }

            this.notifyLabelChanged();
        };
        this.onBorderDashChanged = (bar, progress, fromUser) -> {
            LabelShape value = this.getLabel().getValue();
            if (value != null) {
                value.setDottedSpace(progress);
            }

            this.notifyLabelChanged();
        };
        this.onBorderRadiusChanged = (bar, progress, fromUser) -> {
            LabelShape value = this.getLabel().getValue();
            if (value != null) {
                value.setRadius(progress);
            }

            this.notifyLabelChanged();
        };
        // Fires once per release of any bar bound to this listener, posting a LabelBoardEvent with
        // code 33 and two null arguments; the per-step listeners above only notify.
        this.onStopTrackingTouch = (bar) -> {
            RxBus.getDefault().post(new LabelBoardEvent(33, null, null));
        };

        onColorChanged = (group, checkedId) -> labelColorChange(checkedId);
    }

    public final RadioGroup.OnCheckedChangeListener getOnColorChanged() {
        return this.onColorChanged;
    }

    public final RadioGroup.OnCheckedChangeListener getOnShapeStyleChanged() {
        return this.onShapeStyleChanged;
    }
}

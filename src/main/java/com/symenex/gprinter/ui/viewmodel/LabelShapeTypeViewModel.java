/*
 * Maps the checked shape-type radio button to a numeric shape code on the current shape label, and
 * saves only when that code differs from the stored one.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.app.Application;
import android.widget.RadioGroup;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelShape;

public final class LabelShapeTypeViewModel extends BaseLabelEditViewModel<LabelShape> {

    private final RadioGroup.OnCheckedChangeListener onShapeTypeChanged;

    public LabelShapeTypeViewModel(Application app) {
        super(app);
        onShapeTypeChanged = (group, checkedId) -> {
            int shapType;
            // shape_rect gives 4, shape_line gives 5, and any other id gives 1. For example,
            // checking shape_line on a label already at 5 skips the save.
            switch (checkedId) {
                case R.id.shape_rect:
                    shapType = 4;
                    break;
                case R.id.shape_line:
                    shapType = 5;
                    break;
                default:
                    shapType = 1;
            }
            LabelShape value = this.getLabel().getValue();
            boolean unchanged = value != null && value.getShapType() == shapType;
            if (!unchanged) {
                value = this.getLabel().getValue();
                // With no label loaded, unchanged is false, so saveLabelChanged still runs even
                // though nothing is set.
                if (value != null) {
                    value.setShapType(shapType);
                }
                this.saveLabelChanged();
            }
        };

    }

    public final RadioGroup.OnCheckedChangeListener getOnShapeTypeChanged() {
        return this.onShapeTypeChanged;
    }
}

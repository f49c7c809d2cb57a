package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.entity.LabelShape;
import com.symenex.gprinter.ui.viewmodel.LabelShapeTypeViewModel;

/**
 * Base holding the three colour radio buttons passed in by a subclass. The mShape and mViewModel
 * fields are left for subclasses to assign.
 */
public abstract class LabelShapeTypeBaseBinding extends ViewDataBinding {
    public final RadioButton colorRadioFirst;
    public final RadioButton colorRadioSecond;
    public final RadioButton colorRadioThird;
    protected LabelShape mShape;
    protected LabelShapeTypeViewModel mViewModel;

    protected LabelShapeTypeBaseBinding(Object bindingComponent, View root, int localFieldCount, RadioButton firstButton, RadioButton secondButton, RadioButton thirdButton) {
        super(bindingComponent, root, localFieldCount);
        this.colorRadioFirst = firstButton;
        this.colorRadioSecond = secondButton;
        this.colorRadioThird = thirdButton;
    }
}

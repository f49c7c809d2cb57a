/*
 * Abstract data-binding base for a label-shape editor layout, holding final public references to
 * its radio buttons, option layouts, radio group, three seek bars and their value texts.
 * Subclasses pass the looked-up views to the protected constructor. It forwards the root and local
 * field count to ViewDataBinding and assigns each view once. Two protected variables, a LabelShape
 * and a LabelShapeStyleViewModel, are left to subclasses; nothing in this class sets or reads
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.entity.LabelShape;
import com.symenex.gprinter.ui.viewmodel.LabelShapeStyleViewModel;

public abstract class AbstractLabelShapeBinding extends ViewDataBinding {
    public final RadioButton rectRadio;
    public final RadioButton roundRadio;
    public final LinearLayout fillLayout;
    public final LinearLayout strokeLayout;
    public final LinearLayout shadowLayout;
    public final RadioGroup styleGroup;
    public final SeekBar widthSeekBar;
    public final SeekBar heightSeekBar;
    public final SeekBar cornerSeekBar;
    public final RadioButton solidRadio;
    public final RadioButton gradientRadio;
    public final TextView widthValue;
    public final TextView heightValue;
    public final TextView cornerValue;
    protected LabelShape labelShape;
    protected LabelShapeStyleViewModel viewModel;

    /**
     * Argument order must match what a subclass passes from its bindings array. Swapping two
     * arguments of the same type, such as widthSeekBar and heightSeekBar, still compiles but wires
     * the wrong view.
     */
    protected AbstractLabelShapeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton rectRadio, RadioButton roundRadio, LinearLayout fillLayout, LinearLayout strokeLayout
        , LinearLayout shadowLayout, RadioGroup styleGroup, SeekBar widthSeekBar, SeekBar heightSeekBar
        , SeekBar cornerSeekBar, RadioButton solidRadio, RadioButton gradientRadio, TextView widthValue
        , TextView heightValue, TextView cornerValue
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rectRadio = rectRadio;
        this.roundRadio = roundRadio;
        this.fillLayout = fillLayout;
        this.strokeLayout = strokeLayout;
        this.shadowLayout = shadowLayout;
        this.styleGroup = styleGroup;
        this.widthSeekBar = widthSeekBar;
        this.heightSeekBar = heightSeekBar;
        this.cornerSeekBar = cornerSeekBar;
        this.solidRadio = solidRadio;
        this.gradientRadio = gradientRadio;
        this.widthValue = widthValue;
        this.heightValue = heightValue;
        this.cornerValue = cornerValue;
    }
}

/*
 * Abstract binding for a label form row. It exposes two radio buttons, a seek bar, and title,
 * value and unit texts as public final views. It also holds a LabelFormViewModel and a LabelForm
 * as variables for a concrete subclass to bind. The constructor initializes ViewDataBinding first
 * and then stores each view reference it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.entity.LabelForm;
import com.symenex.gprinter.ui.viewmodel.LabelFormViewModel;

public abstract class LabelFormBaseBinding extends ViewDataBinding {
    // views
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final SeekBar seekBar;
    public final TextView titleView;
    public final TextView valueView;
    public final TextView unitView;
    // variables
    protected LabelFormViewModel viewModel;
    protected LabelForm labelForm;

    protected LabelFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton firstRadio
        , RadioButton secondRadio
        , SeekBar seekBar
        , TextView titleView
        , TextView valueView
        , TextView unitView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRadio= firstRadio;
        this.secondRadio= secondRadio;
        this.seekBar= seekBar;
        this.titleView= titleView;
        this.valueView= valueView;
        this.unitView= unitView;
    }
}

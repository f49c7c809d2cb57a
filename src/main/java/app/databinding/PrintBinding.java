/*
 * Abstract base binding for a print screen. It exposes the screen's views as public final fields
 * and holds a PrintViewModel variable for a subclass to set and bind. The constructor passes the
 * binding component, root and observable count to ViewDataBinding, then stores each view as given.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.ui.viewmodel.PrintViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;
import com.xw.repo.BubbleSeekBar;

public abstract class PrintBinding extends ViewDataBinding {


    // views

    public final Button actionButton;

    public final ImageView imageView;

    public final RadioGroup radioGroup;

    public final RadioButton firstRadioButton;

    public final RadioButton secondRadioButton;

    public final RadioButton thirdRadioButton;

    public final RadioButton fourthRadioButton;

    public final BubbleSeekBar seekBar;

    public final AppToolbar toolbar;

    public final TextView textView;


    // variables
    protected PrintViewModel mViewModel;


    /**
     * localFieldCount is the number of observable slots a subclass may register; each view
     * argument is stored in the field of the same name.
     */
    protected PrintBinding(Object bindingComponent, View root, int localFieldCount,
            Button actionButton, ImageView imageView, RadioGroup radioGroup, RadioButton firstRadioButton, RadioButton secondRadioButton, RadioButton thirdRadioButton, RadioButton fourthRadioButton, BubbleSeekBar seekBar, AppToolbar toolbar, TextView textView) {
        super(bindingComponent, root, localFieldCount);

        // init views
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.radioGroup = radioGroup;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.thirdRadioButton = thirdRadioButton;
        this.fourthRadioButton = fourthRadioButton;
        this.seekBar = seekBar;
        this.toolbar = toolbar;
        this.textView = textView;

    }
}

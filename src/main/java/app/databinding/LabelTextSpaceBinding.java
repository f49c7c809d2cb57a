/*
 * Gives a concrete binding final public references to the panel's six views, plus two protected
 * variables; nothing here reads or observes them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.ui.fragment.LabelTextSpaceViewModel;

/**
 * Two rows, each with a seek bar and a value text. viewModel and labelText are only declared
 * here and are stored by a subclass.
 */
public abstract class LabelTextSpaceBinding extends ViewDataBinding {


    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatSeekBar firstSeekBar;
    @NonNull
    public final android.widget.LinearLayout firstLayout;
    @NonNull
    public final android.widget.TextView firstValueText;
    @NonNull
    public final android.widget.LinearLayout secondLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSeekBar secondSeekBar;
    @NonNull
    public final android.widget.TextView secondValueText;
    // variables
    protected LabelTextSpaceViewModel viewModel;
    protected LabelText labelText;

    /**
     * The parameter order differs from the field order: both layouts come first, then both seek
     * bars, then both value texts. Callers must pass arguments in this order, not by field
     * position.
     */
    protected LabelTextSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout firstLayout
        , android.widget.LinearLayout secondLayout
        , androidx.appcompat.widget.AppCompatSeekBar firstSeekBar
        , androidx.appcompat.widget.AppCompatSeekBar secondSeekBar
        , android.widget.TextView firstValueText
        , android.widget.TextView secondValueText
        ) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstSeekBar = firstSeekBar;
        this.firstLayout = firstLayout;
        this.firstValueText = firstValueText;
        this.secondLayout = secondLayout;
        this.secondSeekBar = secondSeekBar;
        this.secondValueText = secondValueText;
    }

}

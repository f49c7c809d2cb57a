/*
 * Abstract binding base for a layout with a pair of radio buttons and three bubble seek bars named
 * for width, height and spacing, plus view-model and label-image slots for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.entity.LabelImage;
import com.symenex.gprinter.ui.viewmodel.LabelImagePsViewModel;
import com.xw.repo.BubbleSeekBar;

public abstract class LabelImagePsBinding extends ViewDataBinding {
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
	public final BubbleSeekBar widthSeekBar;
	public final BubbleSeekBar heightSeekBar;
	public final BubbleSeekBar spacingSeekBar;
    protected LabelImagePsViewModel viewModel;
    protected LabelImage labelImage;
    /**
     * Each of the five views is stored in the field of the same name, so subclasses must pass them
     * in exactly this parameter order.
     */
    protected LabelImagePsBinding(Object bindingComponent, View root,
                                  int localFieldCount,
                                  RadioButton firstRadio, RadioButton secondRadio, BubbleSeekBar widthSeekBar, BubbleSeekBar heightSeekBar, BubbleSeekBar spacingSeekBar) {
        super(bindingComponent, root, localFieldCount);
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.widthSeekBar = widthSeekBar;
        this.heightSeekBar = heightSeekBar;
        this.spacingSeekBar = spacingSeekBar;
    }
}

/*
 * Abstract data-binding base holding one LinearLayout from the layout and a LabelMenu2ViewModel
 * slot that a subclass sets and binds.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.ui.fragment.LabelMenu2ViewModel;

public abstract class LabelMenu2BaseBinding extends ViewDataBinding {

    protected LabelMenu2ViewModel viewModel;

    public final LinearLayout layout;

    protected LabelMenu2BaseBinding(Object obj, View view, int i, LinearLayout linearLayout) {
        super(obj, view, i);
        this.layout = linearLayout;
    }
}

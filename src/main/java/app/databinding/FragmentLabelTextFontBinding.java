/*
 * Typed binding for a layout with one RecyclerView, exposed as list, and a protected
 * LabelTextFontViewModel slot. The constructor forwards the binding component, root and field
 * count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symenex.gprinter.ui.fragment.LabelTextFontViewModel;

public abstract class FragmentLabelTextFontBinding extends ViewDataBinding {
    protected LabelTextFontViewModel viewModel;
    public final RecyclerView list;

    protected FragmentLabelTextFontBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
}

/*
 * Subclasses hand the already located views to the protected constructor, which keeps them in
 * public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symenex.gprinter.ui.viewmodel.FontViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

/**
 * Abstract base holding the font list and toolbar views, plus the viewModel variable for
 * subclasses.
 */
public abstract class FontListBinding extends ViewDataBinding {

    public final RecyclerView fontList;
    public final AppToolbar toolbar;
    protected FontViewModel viewModel;
    protected FontListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView fontList
        , AppToolbar toolbar
        ) {
        // _localFieldCount is the number of observables the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.fontList = fontList;
        this.toolbar = toolbar;
    }

}

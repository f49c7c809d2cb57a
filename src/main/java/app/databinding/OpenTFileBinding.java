/*
 * Abstract binding for a screen with one toolbar view, holding an OpenTFileViewModel variable for
 * a concrete subclass to bind; the constructor stores the toolbar after initializing
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.ui.viewmodel.OpenTFileViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

public abstract class OpenTFileBinding extends ViewDataBinding {
    // views
    public final AppToolbar toolbar;
    // variables
    protected OpenTFileViewModel viewModel;

    protected OpenTFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar= toolbar;
    }
}

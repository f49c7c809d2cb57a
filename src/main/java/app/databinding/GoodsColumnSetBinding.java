/*
 * Abstract binding base for a goods column settings screen, exposing its toolbar view and holding
 * the view model that a generated subclass binds.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.ui.viewmodel.GoodsColumnSetViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

public abstract class GoodsColumnSetBinding extends ViewDataBinding {

    protected GoodsColumnSetViewModel viewModel;

    public final AppToolbar toolbar;

    protected GoodsColumnSetBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}

/*
 * Abstract binding base that holds a toolbar view and a nullable model variable for subclasses to
 * set and read during binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GoodsLabelSelectBaseBinding extends ViewDataBinding {

    @NonNull
    public final com.symenex.gprinter.ui.widget.AppToolbar toolbar;
    // variables
    @androidx.annotation.Nullable
    protected com.symenex.gprinter.ui.viewmodel.GoodsLabelSelectViewModel model;

    protected GoodsLabelSelectBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.symenex.gprinter.ui.widget.AppToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}

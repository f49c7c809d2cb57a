/*
 * Abstract binding base that exposes two recycler lists, a refresh layout and a toolbar as public
 * final fields, plus a nullable model variable for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TemplateManageBaseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView primaryList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView secondaryList;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.symenex.gprinter.ui.widget.AppToolbar toolbar;
    // variables
    @androidx.annotation.Nullable
    protected com.symenex.gprinter.ui.viewmodel.TemplateManageViewModel model;

    /**
     * The parameter order matches the field order; the two RecyclerViews share a type, so passing
     * them the other way round still compiles but swaps the lists.
     */
    protected TemplateManageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView primaryList, androidx.recyclerview.widget.RecyclerView secondaryList
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, com.symenex.gprinter.ui.widget.AppToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
}

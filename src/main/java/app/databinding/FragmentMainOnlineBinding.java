/*
 * Typed binding for an online-content screen. It holds two RecyclerViews, a SmartRefreshLayout, a
 * SearchLayout and a protected MainOnlineViewModel slot, and the constructor forwards the binding
 * component, root and field count to ViewDataBinding before storing each view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symenex.gprinter.ui.viewmodel.MainOnlineViewModel;
import xyz.mxlei.mxui.searchbox.SearchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMainOnlineBinding extends ViewDataBinding {
    protected MainOnlineViewModel viewModel;
    public final RecyclerView list;
    public final RecyclerView secondaryList;
    public final SmartRefreshLayout refreshLayout;
    public final SearchLayout searchLayout;

    protected FragmentMainOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView list, RecyclerView secondaryList, SmartRefreshLayout refreshLayout,
            SearchLayout searchLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.secondaryList = secondaryList;
        this.refreshLayout = refreshLayout;
        this.searchLayout = searchLayout;
    }

    /**
     * Subclasses supply how the model is stored and when the views rebind. This class only
     * declares the slot.
     */
    public abstract void setViewModel(MainOnlineViewModel viewModel);
}

/*
 * Typed binding for a refreshable list screen. It holds a RecyclerView, the SmartRefreshLayout
 * around it and a protected RandomLabelViewModel slot, and the constructor forwards the binding
 * component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symenex.gprinter.ui.viewmodel.RandomLabelViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentRandomLabelBinding extends ViewDataBinding {
    protected RandomLabelViewModel viewModel;
    public final RecyclerView list;
    public final SmartRefreshLayout refreshLayout;

    protected FragmentRandomLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView list, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.refreshLayout = refreshLayout;
    }
}

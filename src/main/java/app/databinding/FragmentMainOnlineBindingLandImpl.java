/*
 * Landscape binding for the main online screen that only locates its views: two RecyclerViews, a
 * refresh layout and a search layout, all found by view id. The view model can be set, but no view
 * reads it, so setting it never requests a rebind. executeBindings only clears the pending flag
 * that invalidateAll raised.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.MainOnlineViewModel;
import xyz.mxlei.mxui.searchbox.SearchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentMainOnlineBindingLandImpl extends FragmentMainOnlineBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers index a five-slot bindings array; slot 0 is the root layout, which is found
        // by its binding tag instead.
        sViewsWithIds.put(R.id.labelList, 1);
        sViewsWithIds.put(R.id.searchLayout, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.deviceList, 4);
    }
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;
    public FragmentMainOnlineBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentMainOnlineBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reach the parent constructor in its parameter order, which differs from slot
        // order: slot 4 first, then 1, 3 and 2.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[4]
                , (RecyclerView) bindings[1]
                , (SmartRefreshLayout) bindings[3]
                , (SearchLayout) bindings[2]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 11 is the only accepted variable; other ids return false.
        if (11 == variableId) {
            setViewModel((MainOnlineViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(MainOnlineViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, clearing the flags makes hasPendingBindings report false after the
        // first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

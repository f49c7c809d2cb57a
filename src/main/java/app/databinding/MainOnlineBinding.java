/*
 * Binding for a layout whose ConstraintLayout root is kept privately and whose two RecyclerViews,
 * SmartRefreshLayout and SearchLayout are found by view id and passed to the base class. No bound
 * expression depends on the view model, so each pass only clears flags and onFieldChange never
 * requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.symenex.gprinter.ui.viewmodel.MainOnlineViewModel;
import xyz.mxlei.mxui.searchbox.SearchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MainOnlineBinding extends FragmentMainOnlineBinding {

    /**
     * Slots 1 to 4 are found by view id; mapBindings puts the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296843, 1);
        sViewsWithIds.put(2131296627, 2);
        sViewsWithIds.put(2131296804, 3);
        sViewsWithIds.put(2131296626, 4);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public MainOnlineBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                null, sViewsWithIds));
    }

    private MainOnlineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observables are registered here.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[4]
                , (RecyclerView) bindings[2]
                , (SmartRefreshLayout) bindings[3]
                , (SearchLayout) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clears pending flags; there are no views to refresh.
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {

        synchronized(this) {
            // Marks the all-bindings bit and schedules a pass that only clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        // Only id 11 is accepted; setViewModel stores the model without setting a bit or
        // requesting a rebind.
        if (11 == variableId) {
            setViewModel((MainOnlineViewModel) variable);
        } else {
            variableSet = false;
        } return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public void setViewModel(MainOnlineViewModel Viewmodel) {
        this.viewModel = Viewmodel;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): all bindings
    flag mapping end*/
}

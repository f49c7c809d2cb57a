/*
 * Binds a column-settings screen by pushing a view model's item list and item binding into a
 * RecyclerView through the binding-collection-adapter library. setViewModel, invalidateAll and
 * list-change callbacks each OR a bit into mDirtyFlags and then request a rebind. executeBindings
 * later takes and clears those bits under the object lock, re-registers a listener on the current
 * list and sets the adapter. Bit 0x1 marks a list change, 0x2 a new view model and 0x4 a full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.GoodsColumnSetViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

public class ColumnSetBindingImpl extends GoodsColumnSetBinding  {

    /**
     * Maps the toolbar's view id to binding slot 2, so mapBindings stores it next to the root in
     * slot 0 and the list in slot 1.
     */
    private static final SparseIntArray sIdsMap;
    static {
        sIdsMap = new SparseIntArray();
        sIdsMap.put(R.id.toolbar, 2);
    }
    // views
    private final LinearLayout rootLayout;
    private final RecyclerView itemsList;
    // variables
    private long mDirtyFlags = -1L;

    public ColumnSetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 numBindings
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sIdsMap)
        );
    }

    private ColumnSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, id 0, which executeBindings and
        // onFieldChange use for the item list.
        super(bindingComponent, root, 1
                , (AppToolbar) bindings[2]
        );
        // root view
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag once mapBindings has placed the view in its slot.
        this.rootLayout.setTag(null);
        this.itemsList = (RecyclerView) bindings[1];
        this.itemsList.setTag(null);
        // assign root view listeners
        setRootTag(root);
        // invalidate for values by default
        invalidateAll();
    }

    /**
     * Marks the list dirty only when the change is reported with BR._all; any other field id
     * returns false and requests no rebind.
     */
    private boolean onItemsChanged(androidx.databinding.ObservableList Items, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the view model, sets bit 0x2 and notifies id 11, the same id that setVariable
     * accepts, before scheduling a rebind.
     */
    public void setViewModel(GoodsColumnSetViewModel VM) {
        this.viewModel = VM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced; 0x4 still falls inside the
            // 0x7 mask, so the next pass rebinds everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id leaves the binding unchanged and reports
        // false.
        if (11 == variableId) {
            setViewModel((GoodsColumnSetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((androidx.databinding.ObservableList) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copying the flags and zeroing them under the lock means a change that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // field variables
        GoodsColumnSetViewModel viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        androidx.databinding.ObservableList viewModelItems = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // With a null view model, both the item binding and the list stay null, so the adapter
            // is set with nulls.
            if (viewModel != null) {
                // read viewModel.getItemBinding()
                viewModelItemBinding = viewModel.getItemBinding();
                // read viewModel.getItems()
                viewModelItems = viewModel.getItems();
            }
            // Moves the change listener to the current list; a null list drops any earlier
            // registration, so a replaced list stops triggering rebinds.
            updateRegistration(0, viewModelItems);
        }
        // batch finished

        if ((dirtyFlags & 0x7L) != 0) {
            // The four trailing nulls leave the library's optional adapter arguments unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.itemsList, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
    }
}

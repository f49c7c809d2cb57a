/*
 * Binds a RandomLabelViewModel's item list to a RecyclerView through the bindingcollectionadapter2
 * library. Whenever the model, its items or everything is marked dirty, executeBindings re-reads
 * the model's ItemBinding and items and passes both to BindingRecyclerViewAdapters.setAdapter. The
 * items list is registered as local field 0, so list changes come back through onFieldChange, set
 * a dirty bit and trigger another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.symenex.gprinter.ui.viewmodel.RandomLabelViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class RandomLabelBinding extends FragmentRandomLabelBinding {

    /**
     * Only slot 2 is found by view id; the list in slot 1 is found by tag and the root sits in
     * slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296804, 2);
    }

    /**
     * Pending-change bits, laid out as in the mapping at the end; the constructor's invalidateAll
     * replaces the all-ones start value.
     */
    private long dirtyFlags = -1L;

    public RandomLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                null, sViewsWithIds));
    }

    private RandomLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, for the items list.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
                , (SmartRefreshLayout) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock, so a list change during the pass schedules
        // one more pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableList viewModelItems = null;
        ItemBinding viewModelItemBinding = null;
        RandomLabelViewModel viewModel = this.viewModel;

        // 0x7 is every defined bit: items, model and all-bindings each lead to the same re-read,
        // because one setAdapter call consumes both values. With a null model, setAdapter receives
        // a null item binding and a null list.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Re-registers on the list the model returns now and drops any listener on a
                // previous list; a null list leaves none.
                updateRegistration(0, viewModelItems);


                // The remaining arguments are passed as null.
                BindingRecyclerViewAdapters.setAdapter(this.list, viewModelItemBinding, viewModelItems, null, null, null, null);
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
            // Sets the all-bindings bit, which lies inside the 0x7 mask.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((RandomLabelViewModel) variable);
        } else {
            variableSet = false;
        } return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onItemsChanged(ObservableList ViewModelItems, int fieldId) {

        // Only fieldId 0 marks the items dirty; returning true lets the base class schedule the
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public void setViewModel(RandomLabelViewModel Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized(this) {
            // Flag 0x2 makes the next pass re-read the items and item binding from the new model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all bindings
    flag mapping end*/
}

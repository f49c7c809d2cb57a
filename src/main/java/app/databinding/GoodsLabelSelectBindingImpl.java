/*
 * Binds a screen whose RecyclerView shows a view model's observable item list through
 * BindingRecyclerViewAdapters. setViewModel sets bit 0x2, a change inside the observed list sets
 * 0x1, and invalidateAll sets 0x4. Any of these makes executeBindings read itemBinding and items
 * from the model again and hand them to setAdapter. The list is registered as local field 0, so
 * updateRegistration moves the listener to whatever list the model returned on the latest pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.mxlei.mvvmx.R;

public class GoodsLabelSelectBindingImpl extends GoodsLabelSelectBaseBinding  {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar has no binding expression, so it is found by id into slot 2.
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;

    public GoodsLabelSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private GoodsLabelSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: only the items list.
        super(bindingComponent, root, 1
            , (com.symenex.gprinter.ui.widget.AppToolbar) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full refresh bit, which the 0x7 mask in executeBindings includes.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the data binding id of viewModel. Any other id returns false.
        if (11 == variableId) {
            setViewModel((com.symenex.gprinter.ui.viewmodel.GoodsLabelSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.symenex.gprinter.ui.viewmodel.GoodsLabelSelectViewModel ViewModel) {
        this.model = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((androidx.databinding.ObservableList)object, fieldId);
        }
        return false;
    }
    private boolean onItemsChanged(androidx.databinding.ObservableList Items, int fieldId) {
        // fieldId 0 means the whole observable changed, which is how list changes arrive. Any
        // other id returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding modelItemItemBinding = null;
        androidx.databinding.ObservableList modelItems = null;
        com.symenex.gprinter.ui.viewmodel.GoodsLabelSelectViewModel model = this.model;

        if ((dirtyFlags & 0x7L) != 0) {


            // With a null model, itemBinding and items stay null, and updateRegistration(0, null)
            // removes the list listener.
            if (model != null) {
                // read model.itemBinding
                modelItemItemBinding = model.getItemBinding();
                // read model.items
                modelItems = model.getItems();
            }
            updateRegistration(0, modelItems);
        }
        // Uses the same mask as the branch above, so the adapter is set again whenever the model,
        // the list contents or a full refresh is dirty. The trailing nulls pass no extra adapter
        // options.
        if ((dirtyFlags & 0x7L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, modelItemItemBinding, modelItems, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

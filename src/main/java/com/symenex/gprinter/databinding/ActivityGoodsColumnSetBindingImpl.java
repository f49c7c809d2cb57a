/*
 * Concrete binding for activity_goods_column_set that keeps a RecyclerView in step with a
 * GoodsColumnSetViewModel. Inputs that change set bits in mDirtyFlags: setViewmodel sets 0x2, a
 * change reported by the observed items list sets 0x1, and invalidateAll sets 0x4. requestRebind
 * then schedules executeBindings. That method takes and clears the flags, reads items and
 * itemBinding from the view model, re-registers the list under local field 0 and passes both to
 * BindingRecyclerViewAdapters.setAdapter.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.gprinter.R;

public class ActivityGoodsColumnSetBindingImpl extends ActivityGoodsColumnSetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar is found by id, at slot 2 of the bindings array; slots 0 and 1, the
        // root LinearLayout and the RecyclerView, are found through the binding tags on those
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ActivityGoodsColumnSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and fills a 3-slot array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsColumnSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observable this class registers, the items
        // list at id 0.
        super(bindingComponent, root, 1
            , (com.symenex.gprinter.ui.widget.AppToolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags are cleared once the views are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        // Tagging the root lets a later bind on the same view find this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so the RecyclerView gets its
        // adapter even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, leaving only the 0x4 bit; that still passes the
                // 0x7 test in executeBindings.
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
        // Only id 11 is accepted, the same id setViewmodel reports through notifyPropertyChanged;
        // any other id returns false.
        if (11 == variableId) {
            setViewmodel((com.symenex.gprinter.ui.viewmodel.GoodsColumnSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.symenex.gprinter.ui.viewmodel.GoodsColumnSetViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding are told that the viewmodel property (id 11) changed before
        // the rebind is requested.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is whatever list the last updateRegistration(0, ...) call attached.
            case 0 :
                return onChangeViewmodelItems((androidx.databinding.ObservableArrayList<kotlin.Pair<java.lang.String, java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelItems(androidx.databinding.ObservableArrayList<kotlin.Pair<java.lang.String, java.lang.String>> ViewmodelItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only fieldId 0 sets flag 0x1 and reports a change; any other id returns
                        // false and triggers no rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symenex.gprinter.ui.viewmodel.GoodsColumnSetViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableArrayList<kotlin.Pair<java.lang.String, java.lang.String>> viewmodelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewmodelItemBinding = null;

        // The 0x7 mask covers all three flags, so a list mutation alone (0x1) still re-reads both
        // items and itemBinding.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model, both values stay null and are passed to the adapter as null.
                if (viewmodel != null) {
                    // read viewmodel.items
                    viewmodelItems = (androidx.databinding.ObservableArrayList) viewmodel.getItems();
                    // read viewmodel.itemBinding
                    viewmodelItemBinding = viewmodel.getItemBinding();
                }
                // Moves observation to the current list, or drops it when the list is null, so
                // later mutations reach onFieldChange as local field 0.
                updateRegistration(0, viewmodelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The four trailing nulls leave the adapter's optional arguments unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewmodelItemBinding, viewmodelItems, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.items
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}

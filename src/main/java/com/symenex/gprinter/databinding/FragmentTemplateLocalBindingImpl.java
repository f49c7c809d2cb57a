/*
 * Binds the local template list layout to a MainLocalViewModel, feeding its items list and item
 * binding into the RecyclerView through BindingRecyclerViewAdapters. Dirty bits are 0x1 for the
 * items list, 0x2 for the view model and 0x4 for a full refresh. setViewmodel and list changes set
 * them and request a rebind, and executeBindings takes and clears them under the lock. All three
 * bits fall inside the 0x7 mask, so every dirty pass rereads both values and reinstalls the
 * adapter together.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.gprinter.R;

public class FragmentTemplateLocalBindingImpl extends FragmentTemplateLocalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight views are looked up by id into slots 2 to 9 of the ten-slot array; slot 0, the
        // root, and slot 1, recycleView, are the two whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_layout, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.select_layout, 4);
        sViewsWithIds.put(R.id.select_all, 5);
        sViewsWithIds.put(R.id.share, 6);
        sViewsWithIds.put(R.id.delete, 7);
        sViewsWithIds.put(R.id.upload, 8);
        sViewsWithIds.put(R.id.cancel, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTemplateLocalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTemplateLocalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, local field 0, which holds the items list.
        super(bindingComponent, root, 1
            , (com.symenex.gprinter.ui.widget.DrawableTextView) bindings[9]
            , (com.symenex.gprinter.ui.widget.DrawableTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (xyz.mxlei.mxui.searchbox.SearchLayout) bindings[2]
            , (com.symenex.gprinter.ui.widget.DrawableTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.symenex.gprinter.ui.widget.DrawableTextView) bindings[6]
            , (com.symenex.gprinter.ui.widget.DrawableTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycleView.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit so the first pass installs the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 11 is accepted; any other id returns false and changes nothing.
        if (11 == variableId) {
            setViewmodel((com.symenex.gprinter.ui.viewmodel.MainLocalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before raising bit 0x2 so the next pass reads the new instance; a null
     * view model gives setAdapter a null list and a null item binding.
     */
    public void setViewmodel(@Nullable com.symenex.gprinter.ui.viewmodel.MainLocalViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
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
                return onChangeViewmodelItems((androidx.databinding.ObservableArrayList<com.symenex.gprinter.entity.db.LabelBoardEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelItems(androidx.databinding.ObservableArrayList<com.symenex.gprinter.entity.db.LabelBoardEntity> ViewmodelItems, int fieldId) {
        // Field id 0 marks the items dirty with 0x1; other ids are ignored and return false.
        switch (fieldId) {
            case 0:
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
        androidx.databinding.ObservableArrayList<com.symenex.gprinter.entity.db.LabelBoardEntity> viewmodelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewmodelItemBinding = null;
        com.symenex.gprinter.ui.viewmodel.MainLocalViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x7L) != 0) {



                // Both values are read from the view model in the same step; itemBinding is not
                // observed, so a replacement is picked up only when some dirty bit triggers a
                // pass.
                if (viewmodel != null) {
                    // read viewmodel.itemBinding
                    viewmodelItemBinding = viewmodel.getItemBinding();
                    // read viewmodel.items
                    viewmodelItems = viewmodel.getItems();
                }
                // Registers the current list, or null, in slot 0 so its changes reach
                // onChangeViewmodelItems.
                updateRegistration(0, viewmodelItems);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The item binding and list go to the adapter; the four trailing arguments are passed
            // as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recycleView, viewmodelItemBinding, viewmodelItems, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffff_ffffffffL;
}

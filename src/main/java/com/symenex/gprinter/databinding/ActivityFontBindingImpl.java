/*
 * Connects the font list screen to a FontViewModel by giving the view model's item binding and
 * observable list of Font entries to the RecyclerView's binding adapter. Three dirty bits drive
 * it: 0x1 for a change reported by the list, 0x2 for a new view model and 0x4 for a full
 * invalidate. executeBindings re-reads both values and re-applies the adapter when any bit is set.
 */
package com.symenex.gprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.Font;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityFontBindingImpl extends ActivityFontBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar is found by id only, into slot 2, and is not bound.
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    // holder for onDirty_ flags
    private long mDirtyFlags = -1L;

    /**
     * Changes to variables and values won't take effect until {@link #executeBindings}
     * is invoked.
     */
    public ActivityFontBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root LinearLayout, 1 lvFont, 2 the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityFontBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the font list.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.symenex.gprinter.ui.widget.AppToolbar) bindings[2]
        );
        this.lvFont.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates any left over data.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending bits with the full-invalidate bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * @return True if the Object is dirty. See {@link #invalidateAll()}
     * for reseting the object.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called when a variable is bound.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 11 is the only one accepted. Others return false.
        if (11 == variableId) {
            setViewmodel((com.symenex.gprinter.ui.viewmodel.FontViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.symenex.gprinter.ui.viewmodel.FontViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // 0x2 lies inside mask 0x7, so a new view model rebinds the list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the font list. Other slots return false.
                return onChangeViewmodelItems((ObservableArrayList<Font>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelItems(ObservableArrayList<Font> ViewmodelItems, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set during this pass wait for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemBinding<Font> viewmodelItemBinding = null;
        com.symenex.gprinter.ui.viewmodel.FontViewModel viewmodel = mViewmodel;
        ObservableArrayList<Font> viewmodelItems = null;

        // Every dirty bit falls in 0x7, so any change re-reads both the item binding and the list.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewmodel != null) {
                // read viewmodel.getItemBinding()
                viewmodelItemBinding = viewmodel.getItemBinding();
                // read viewmodel.getItems()
                viewmodelItems = viewmodel.getItems();
            }
            // Moves slot 0's listener to the current list. With no view model it is null and
            // nothing is observed.
            updateRegistration(0, viewmodelItems);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model both the item binding and the list are passed as null. The four
            // trailing arguments are always null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.lvFont, viewmodelItemBinding, viewmodelItems, null, null, null, null);
        }
    }
}

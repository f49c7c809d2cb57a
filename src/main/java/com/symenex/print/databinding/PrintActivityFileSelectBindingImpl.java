/*
 * Concrete binding for print_activity_file_select that keeps the file list, the file-count text
 * and the settings button in step with a FileSelectViewModel. Three dirty bits drive it: items
 * changed (0x1), viewmodel replaced (0x2) and full refresh (0x4). setViewmodel, list change
 * callbacks and invalidateAll set these bits and request a rebind. executeBindings then takes the
 * bits, re-registers the items list, sets the RecyclerView adapter and the formatted count, and
 * swaps the click listener only when the viewmodel or a full refresh is involved.
 */
package com.symenex.print.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.print.BR;
import com.symenex.print.R;

public class PrintActivityFileSelectBindingImpl extends PrintActivityFileSelectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the action bar and file browser are found by id, in slots 4 and 5. The bound views
        // take slots 1 to 3, and the root takes slot 0.
        sViewsWithIds.put(R.id.action_bar, 4);
        sViewsWithIds.put(R.id.file_browser, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private OnClickListenerImpl showSettingDialogListener;

    public PrintActivityFileSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, three bound views and the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PrintActivityFileSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds viewmodel.items, registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.symenex.base.ui.ActionBarView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.symenex.base.ui.DrawableTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the lookup tags of the root and the three bound views before the binding is
        // stored on the root.
        this.btnSetting.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recycleView.setTag(null);
        this.scanFileCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It lies inside both masks in executeBindings, so
                // every binding runs on the next pass.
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
        if (BR.viewmodel == variableId) {
            setViewmodel((com.symenex.print.ui.table.FileSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.symenex.print.ui.table.FileSelectViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        // Sets bit 0x2, so the next pass rereads items and itemBinding and replaces the click
        // listener. notifyPropertyChanged tells observers of this binding that viewmodel changed.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the items list registered by updateRegistration(0, ...).
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelItems((androidx.databinding.ObservableArrayList<java.io.File>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelItems(androidx.databinding.ObservableArrayList<java.io.File> ViewmodelItems, int fieldId) {
        // Only BR._all marks the list dirty, and returning true lets the base class request a
        // rebind. Any other fieldId returns false and leaves the change unhandled.
        if (fieldId == BR._all) {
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
        // Reads and clears the flags under the lock, so any change flagged while bindings run
        // stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelItemsJavaLangObjectSize = null;
        androidx.databinding.ObservableArrayList<java.io.File> viewmodelItems = null;
        com.symenex.print.ui.table.FileSelectViewModel viewmodel = mViewmodel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<java.io.File> viewmodelItemBinding = null;

        // 0x7 covers items, viewmodel and full refresh, so any pending change rebuilds the list
        // and the count.
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null viewmodel both values stay null: the list observer is dropped, the
                // adapter gets null items and the count argument is 0.
                if (viewmodel != null) {
                    // read viewmodel.itemBinding
                    viewmodelItemBinding = viewmodel.getItemBinding();
                    // read viewmodel.items
                    viewmodelItems = viewmodel.getItems();
                }
                // Moves the observer from any earlier list to this one, so later changes to the
                // list reach onChangeViewmodelItems.
                updateRegistration(0, viewmodelItems);

                // format viewmodel.items.size() into the file count text, 0 without items
                int viewmodelItemsSize = viewmodelItems != null ? viewmodelItems.size() : 0;
                // Example: a list of 3 files passes 3 as the single argument to the
                // print_scan_file_count format string.
                viewmodelItemsJavaLangObjectSize = java.lang.String.format(this.scanFileCount.getResources().getString(R.string.print_scan_file_count), viewmodelItemsSize);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Passes null for the adapter, item ids, view holder factory and diff config, leaving
            // those choices to BindingRecyclerViewAdapters.setAdapter.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recycleView, viewmodelItemBinding, viewmodelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scanFileCount, viewmodelItemsJavaLangObjectSize);
        }
        // 0x6 leaves out 0x1, so a change inside the items list alone does not replace the
        // listener.
        if ((dirtyFlags & 0x6L) != 0) {
            // Reuses one OnClickListenerImpl, pointed at the current viewmodel. When the viewmodel
            // is null, the button gets a null listener instead.
            this.btnSetting.setOnClickListener((android.view.View.OnClickListener)(((viewmodel) != null) ? (((((this.showSettingDialogListener == null) ? (this.showSettingDialogListener = new OnClickListenerImpl()) : (this.showSettingDialogListener)).setValue(viewmodel)))) : (null)));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The viewmodel that clicks go to. setValue repoints it whenever the viewmodel is rebound.
         */
        private com.symenex.print.ui.table.FileSelectViewModel value;
        public OnClickListenerImpl setValue(com.symenex.print.ui.table.FileSelectViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller set or clear the listener in one
            // expression.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to showSettingDialog on the current viewmodel.
            this.value.showSettingDialog(arg0);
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

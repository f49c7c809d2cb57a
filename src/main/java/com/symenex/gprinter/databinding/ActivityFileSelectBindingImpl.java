/*
 * Fills the file-select screen from a FileSelectViewModel. The view model's observable list of
 * File items and its item binding feed the recycler view, and the list size is formatted into the
 * count label. A reusable click listener forwards the settings button to the view model. Dirty
 * bits 0x1 (list contents changed), 0x2 (view model replaced) and 0x4 (full invalidate) are set by
 * the setters and the list callback. executeBindings then consumes them together.
 */
package com.symenex.gprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;

public class ActivityFileSelectBindingImpl extends ActivityFileSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar and file browser are found by id only, into slots 4 and 5, and receive no
        // bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.file_browser, 5);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mViewmodelShowSettingDialogAndroidViewViewOnClickListener;
    // holder for onDirty_ flags
    private long mDirtyFlags = -1L;

    /**
     * Changes to variables and values won't take effect until {@link #executeBindings}
     * is invoked.
     */
    public ActivityFileSelectBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the root ConstraintLayout, 1 the settings button, 2 the count label, 3 the
        // recycler view, 4 the toolbar, 5 the file browser.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityFileSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the item list.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (com.symenex.gprinter.ui.widget.DrawableTextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (com.symenex.gprinter.ui.widget.AppToolbar) bindings[4]
        );
        this.btnSetting.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycleView.setTag(null);
        this.scanFileCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates any left over data.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks, so a full invalidate refreshes the list, the count and the
            // button listener.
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
            setViewmodel((com.symenex.gprinter.ui.viewmodel.FileSelectViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.symenex.gprinter.ui.viewmodel.FileSelectViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // 0x2 is also in both masks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the item list. Any other slot returns false.
                return onChangeViewmodelItems((androidx.databinding.ObservableArrayList<java.io.File>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelItems(androidx.databinding.ObservableArrayList<java.io.File> ViewmodelItems, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemsViewmodelItemsSize = 0;
        java.lang.String viewmodelItemsSizeScanFileCountResourcesGetStringPrintScanFileCountValuo = null;
        com.symenex.gprinter.ui.viewmodel.FileSelectViewModel viewmodel = mViewmodel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<java.io.File> viewmodelItemBinding = null;
        androidx.databinding.ObservableArrayList<java.io.File> viewmodelItems = null;
        android.content.res.Resources scanFileCountResources = null;
        android.view.View.OnClickListener viewmodelShowSettingDialogAndroidViewViewOnClickListener = null;
        java.lang.String viewmodelItemsSizeScanFileCountResourcesGetStringPrintScanFileCountValue = null;

        // Any bit in 0x7, including a bare list change, re-reads the item binding and list and
        // rebuilds the count text.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewmodel != null) {
                // read viewmodel.getItemBinding()
                viewmodelItemBinding = viewmodel.getItemBinding();
                // read viewmodel.getItems()
                viewmodelItems = viewmodel.getFileItems();
            }
            // Moves slot 0's listener to the current list. With no view model the list is null and
            // nothing is observed.
            updateRegistration(0, viewmodelItems);


            // With no list the size stays 0, so the label still shows the template formatted with
            // 0.
            if (viewmodelItems != null) {
                // read viewmodel.getItems().size()
                itemsViewmodelItemsSize = viewmodelItems.size();
            }
            // read scanFileCount.getResources()
            scanFileCountResources = scanFileCount.getResources();
            // read scanFileCount.getResources().getString(R.string.print_scan_file_count)
            viewmodelItemsSizeScanFileCountResourcesGetStringPrintScanFileCountValue = scanFileCountResources.getString(R.string.print_scan_file_count);


            // read String.format(scanFileCount.getResources().getString(R.string.print_scan_file_count), itemsViewmodelItemsSize)
            viewmodelItemsSizeScanFileCountResourcesGetStringPrintScanFileCountValuo = java.lang.String.format(viewmodelItemsSizeScanFileCountResourcesGetStringPrintScanFileCountValue, itemsViewmodelItemsSize);
        }
        // 0x6 leaves out 0x1, so list changes alone never touch the button listener.
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewmodel != null) {
                // read viewmodel::showSettingDialog
                viewmodelShowSettingDialogAndroidViewViewOnClickListener = (((mViewmodelShowSettingDialogAndroidViewViewOnClickListener == null) ? (mViewmodelShowSettingDialogAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelShowSettingDialogAndroidViewViewOnClickListener).setValue(viewmodel));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Stays null when there is no view model, which clears any listener set earlier.
            this.btnSetting.setOnClickListener(viewmodelShowSettingDialogAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The trailing arguments are all null, so only the item binding and the list are
            // supplied.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recycleView, viewmodelItemBinding, viewmodelItems, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scanFileCount, viewmodelItemsSizeScanFileCountResourcesGetStringPrintScanFileCountValuo);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The view model that clicks are forwarded to, set through setValue before the listener is
         * attached.
         */
        private com.symenex.gprinter.ui.viewmodel.FileSelectViewModel value;

        public OnClickListenerImpl setValue(com.symenex.gprinter.ui.viewmodel.FileSelectViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller attach no listener at all.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the view model's showFolderVisitDialog.
            this.value.showFolderVisitDialog(arg0);
        }
    }
}

/*
 * Binds the Excel file list screen to an ExcelListViewModel. The RecyclerView shows the view
 * model's observable list of File items with its item binding, and the import button forwards
 * clicks to clickImportExcel. setViewmodel and changes to the observed list set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits and refreshes
 * only the affected views. The toolbar and the tips text are found by id and have no bound
 * expressions.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.gprinter.R;

public class ActivityExcelListBindingImpl extends ActivityExcelListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Id-only views: the toolbar goes in slot 3 and the tips text in slot 4 of the five-slot
        // array that mapBindings fills. Slots 0 to 2 hold the tagged root, list and button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_tips, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewmodelClickImportExcelAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 file list changed, 0x2 view model replaced, 0x4 full invalidation. -1 marks
     * everything dirty until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityExcelListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityExcelListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, is used for the file list.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.symenex.gprinter.ui.widget.AppToolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.btnImport.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycleView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the list adapter and the button listener are set from the
        // start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks used below (0x7 and 0x6), so every bound view is
                // refreshed.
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
        // Only id 11 (viewmodel) belongs to this layout; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        // 11 is the id of the "viewmodel" variable
        if (11 == variableId) {
            setViewmodel((com.symenex.gprinter.ui.viewmodel.ExcelListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.symenex.gprinter.ui.viewmodel.ExcelListViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x2 falls in both 0x7 and 0x6, so a new view model rebinds the list and the button
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the file list registered in executeBindings; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelItems((androidx.databinding.ObservableArrayList<java.io.File>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelItems(androidx.databinding.ObservableArrayList<java.io.File> ViewmodelItems, int fieldId) {
        // Only field id 0 marks the list dirty; returning true makes the base class schedule a
        // rebind.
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
        // Taking and clearing the flags under the lock lets changes made during the pass schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symenex.gprinter.ui.viewmodel.ExcelListViewModel viewmodel = mViewmodel;
        android.view.View.OnClickListener viewmodelClickImportExcelAndroidViewViewOnClickListener = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewmodelItemBinding = null;
        androidx.databinding.ObservableArrayList viewmodelItems = null;

        // 0x7 covers list change, view-model replacement and full invalidation. The item binding
        // and the list (from getExcelItems) are re-read together, and both stay null when there is
        // no view model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.itemBinding
                    viewmodelItemBinding = viewmodel.getItemBinding();
                    // read viewmodel.items
                    viewmodelItems = viewmodel.getExcelItems();
                }
                // Registers the current list in slot 0, replacing the observable held there
                // before.
                updateRegistration(0, viewmodelItems);
        }
        // The button listener depends only on which view model is set, so a list change (0x1)
        // alone skips this block.
        if ((dirtyFlags & 0x6L) != 0) {



                // The cached listener is retargeted. setValue returns null for a null view model,
                // which removes the button's listener.
                if (viewmodel != null) {
                    // read viewmodel::clickImportExcel
                    if (mViewmodelClickImportExcelAndroidViewViewOnClickListener == null) {
                        mViewmodelClickImportExcelAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewmodelClickImportExcelAndroidViewViewOnClickListener = mViewmodelClickImportExcelAndroidViewViewOnClickListener.setValue(viewmodel);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnImport.setOnClickListener(viewmodelClickImportExcelAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Rebinds the list adapter to the current item binding and file list; the remaining
            // options are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recycleView, viewmodelItemBinding, viewmodelItems, null, null, null, null);
        }
    }

    /**
     * Forwards each import-button click, with the clicked view, to the stored view model's
     * clickImportExcel. setValue returns this listener only when the view model is non-null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.ExcelListViewModel value;
        public OnClickListenerImpl setValue(com.symenex.gprinter.ui.viewmodel.ExcelListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickImportExcel(arg0);
        }
    }
}

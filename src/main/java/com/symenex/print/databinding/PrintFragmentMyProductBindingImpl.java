/*
 * Concrete binding for the my-product screen. The constructor collects the inflated views into an
 * array, passes the id-bearing ones to the base class and keeps two image views and the root
 * privately, then marks everything dirty. Setting a view model, or a change in its ObservableLong
 * itemCount, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and rewrites only what they cover. Taps reach the view model through four
 * small listener classes, each holding the view model and forwarding to one of its click methods,
 * and the size text is the print_excel_product_count string followed by the current count.
 */
package com.symenex.print.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symenex.print.BR;
import com.symenex.print.R;

public class PrintFragmentMyProductBindingImpl extends PrintFragmentMyProductBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no expressions to slots 6, 7 and 8 of the nine-slot bindings
     * array. Slots 0 to 5 are filled from the binding tags the layout places on the root and the
     * expression views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_delete, 6);
        sViewsWithIds.put(R.id.layout_preview, 7);
        sViewsWithIds.put(R.id.bottom, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Image view whose click listener forwards to clickClearData.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Image view whose click listener forwards to clickOpenLibrary.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    // cached click listeners
    @Nullable
    private OnClickListenerImpl mViewmodelClickClearDataAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewmodelClickOpenLibraryAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewmodelClickImportProductAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mViewmodelClickOpenVideoAndroidViewViewOnClickListener;

    public PrintFragmentMyProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine matches the highest slot used below, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PrintFragmentMyProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot. Slot 0 is the itemCount that executeBindings registers and
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[5]
            , (com.symenex.print.ui.widget.ImageTextButton) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that were used to find these views once the views have been captured.
        this.btnImport.setTag(null);
        this.btnVideo.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvSize.setTag(null);
        // Tags the root with this binding, so a later bind on the same view finds this instance.
        setRootTag(root);
        // Makes the first executeBindings set every listener and the count text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It falls inside both the 0x6 and 0x7 masks, so
                // every section of executeBindings runs on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same monitor as the setters and executeBindings, so it sees a bit set at any
        // moment up to the snapshot.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable by BR id. Only viewmodel is recognised; any other id returns false and
     * changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.symenex.print.ui.table.fragment.MyProductFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets bit 0x2, so the next pass rebuilds both the listeners and the
     * text. It then notifies observers of the viewmodel property and schedules a rebind. Null is
     * accepted: the next pass then removes all four click listeners and shows a count of 0.
     */
    public void setViewmodel(@Nullable com.symenex.print.ui.table.fragment.MyProductFragmentViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Local field 0 is the itemCount registered in executeBindings. Any other id is not observed
     * and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelItemCount((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelItemCount(androidx.databinding.ObservableLong ViewmodelItemCount, int fieldId) {
        // ObservableLong reports changes with BR._all, so a new count arrives here. It sets only
        // bit 0x1, which redraws the text but leaves the listeners alone. Returning true makes the
        // base class schedule a rebind.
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
        // Snapshots and clears the bits under the lock. A change arriving during this pass
        // therefore sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long viewmodelItemCountGet = 0;
        com.symenex.print.ui.table.fragment.MyProductFragmentViewModel viewmodel = mViewmodel;
        java.lang.String tvSizeResourcesGetStringPrintExcelProductCountViewmodelItemCountTostring = null;
        androidx.databinding.ObservableLong viewmodelItemCount = null;
        OnClickListenerImpl1 viewmodelClickOpenLibraryAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewmodelClickImportProductAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewmodelClickOpenVideoAndroidViewViewOnClickListener = null;
        OnClickListenerImpl viewmodelClickClearDataAndroidViewViewOnClickListener = null;
        java.lang.String tvSizeResourcesGetStringPrintExcelProductCount = null;
        long viewmodelItemCountGetLong = 0;

        // 0x7 matches any of the three bits, so a count change alone (0x1) is enough to recompute
        // the text here.
        if ((dirtyFlags & 0x7L) != 0) {

                // Listeners are recomputed only when the view model changed or everything was
                // invalidated (0x6). Each cached instance is created on first use and afterwards
                // only pointed at the current view model. With a null view model the local
                // listeners stay null.
                if (((dirtyFlags & 0x6L) != 0) && (viewmodel != null)) {
                    // read viewmodel::clickOpenLibrary
                    viewmodelClickOpenLibraryAndroidViewViewOnClickListener = (((mViewmodelClickOpenLibraryAndroidViewViewOnClickListener == null) ? (mViewmodelClickOpenLibraryAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelClickOpenLibraryAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::clickImportProduct
                    viewmodelClickImportProductAndroidViewViewOnClickListener = (((mViewmodelClickImportProductAndroidViewViewOnClickListener == null) ? (mViewmodelClickImportProductAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewmodelClickImportProductAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::clickOpenVideo
                    viewmodelClickOpenVideoAndroidViewViewOnClickListener = (((mViewmodelClickOpenVideoAndroidViewViewOnClickListener == null) ? (mViewmodelClickOpenVideoAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewmodelClickOpenVideoAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::clickClearData
                    viewmodelClickClearDataAndroidViewViewOnClickListener = (((mViewmodelClickClearDataAndroidViewViewOnClickListener == null) ? (mViewmodelClickClearDataAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelClickClearDataAndroidViewViewOnClickListener).setValue(viewmodel));
                }


                if (viewmodel != null) {
                    // read viewmodel.itemCount
                    viewmodelItemCount = viewmodel.getItemCount();
                }
                // Points observable slot 0 at the current itemCount and drops any earlier
                // registration. Count changes on a replaced or nulled view model then no longer
                // reach onFieldChange.
                updateRegistration(0, viewmodelItemCount);


                // With no view model or no itemCount the count stays 0, so the text still shows a
                // number.
                if (viewmodelItemCount != null) {
                    // read viewmodel.itemCount.get()
                    viewmodelItemCountGet = viewmodelItemCount.get();
                }


                // read String.valueOf(viewmodel.itemCount.get())
                viewmodelItemCountGetLong = viewmodelItemCountGet;

                tvSizeResourcesGetStringPrintExcelProductCountViewmodelItemCountTostring = java.lang.String.valueOf(viewmodelItemCountGetLong);


                // Read again on every pass that reaches this block, so it follows the current
                // resources.
                tvSizeResourcesGetStringPrintExcelProductCount = tvSize.getResources().getString(R.string.print_excel_product_count);

                // Appends the number directly with no separator. For a count of 12, the resource
                // string is followed by "12".
                tvSizeResourcesGetStringPrintExcelProductCountViewmodelItemCountTostring = tvSizeResourcesGetStringPrintExcelProductCount + tvSizeResourcesGetStringPrintExcelProductCountViewmodelItemCountTostring;
        }
        // Uses the same 0x6 condition as when the listeners were read. Null locals therefore clear
        // the clicks only when the view model was replaced with null or everything was
        // invalidated.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnImport.setOnClickListener(viewmodelClickImportProductAndroidViewViewOnClickListener);
            this.btnVideo.setOnClickListener(viewmodelClickOpenVideoAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewmodelClickClearDataAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewmodelClickOpenLibraryAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any dirty bit and sets the string built above on tvSize.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, tvSizeResourcesGetStringPrintExcelProductCountViewmodelItemCountTostring);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.symenex.print.ui.table.fragment.MyProductFragmentViewModel value;
        /**
         * Returns null for a null view model, so the caller installs no listener rather than one
         * that would call through null.
         */
        public OnClickListenerImpl setValue(com.symenex.print.ui.table.fragment.MyProductFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In this file setValue is only called with a non-null view model, so the tap is
            // forwarded to clickClearData on it.
            value.clickClearData(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.symenex.print.ui.table.fragment.MyProductFragmentViewModel value;
        public OnClickListenerImpl1 setValue(com.symenex.print.ui.table.fragment.MyProductFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap on mboundView3 to clickOpenLibrary.
            value.clickOpenLibrary(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.symenex.print.ui.table.fragment.MyProductFragmentViewModel value;
        public OnClickListenerImpl2 setValue(com.symenex.print.ui.table.fragment.MyProductFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap on btnImport to clickImportProduct.
            value.clickImportProduct(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.symenex.print.ui.table.fragment.MyProductFragmentViewModel value;
        public OnClickListenerImpl3 setValue(com.symenex.print.ui.table.fragment.MyProductFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap on btnVideo to clickOpenVideo.
            value.clickOpenVideo(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.itemCount
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}

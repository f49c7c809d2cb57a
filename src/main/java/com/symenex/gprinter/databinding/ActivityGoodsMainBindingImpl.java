/*
 * Connects a ScrollView-rooted layout to a GoodsMainViewModel. It shows the viewmodel's item count
 * in tvSize after a string resource, and it sends clicks on two buttons and two images to four
 * click methods of the viewmodel. Setting the viewmodel, invalidating, or a change in the observed
 * count each sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock, then refreshes only the views whose bits are set. Each of the
 * four listener objects is created on first use and then re-pointed at the current viewmodel.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;

public class ActivityGoodsMainBindingImpl extends ActivityGoodsMainBinding  {

    /**
     * There are no included layouts, so null is what mapBindings receives here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expressions to their slots in the bindings
        // array. Slots 0 to 5 hold the root and the bound views, so these take 6 to 9 and
        // mapBindings is sized for 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.layout_delete, 7);
        sViewsWithIds.put(R.id.layout_preview, 8);
        sViewsWithIds.put(R.id.bottom, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // variables
    private OnClickListenerImpl mViewmodelClickClearDataAndroidViewViewOnClickListener;
    /**
     * Each listener field is created at most once, on the first pass with a non-null viewmodel,
     * and is reused on later passes.
     */
    private OnClickListenerImpl1 mViewmodelClickOpenLibraryAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewmodelClickImportProductAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewmodelClickOpenVideoAndroidViewViewOnClickListener;

    public ActivityGoodsMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-slot array, indexed as in
        // sViewsWithIds, which the private constructor then unpacks into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0 is the viewmodel's item count,
        // registered in executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[5]
            , (com.symenex.gprinter.ui.widget.DrawableTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.symenex.gprinter.ui.widget.AppToolbar) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Each bound view's tag is reset to null once the mapping step has found it.
        this.btnImport.setTag(null);
        this.btnVideo.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvSize.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit set so the first executeBindings fills every view; this
        // also replaces the all-ones initial value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh. It lies inside both the 0x6 listener mask and the
                // 0x7 text mask in executeBindings, so both kinds of view are rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one raised by a count change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the viewmodel's variable id here; any other id returns false and changes nothing.
        // A non-null value of another type under id 11 fails the cast.
        if (11 == variableId) {
            setViewmodel((com.symenex.gprinter.ui.viewmodel.GoodsMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.symenex.gprinter.ui.viewmodel.GoodsMainViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 means the viewmodel was replaced, which refreshes both the click listeners
            // and the count text.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 11 changed, before scheduling the rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the ObservableLong registered by updateRegistration(0, ...) in
                // executeBindings.
                return onChangeViewmodelItemCount((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelItemCount(androidx.databinding.ObservableLong ViewmodelItemCount, int fieldId) {
        // Only a field id of 0 marks the count dirty; other ids return false and leave the flags
        // as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 falls only in the 0x7 mask, so a count change refreshes the text but
                    // not the listeners.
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
            // Copying and clearing the flags under the lock means a change arriving while views
            // are being set raises new bits, which a later pass binds instead of losing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewmodelClickClearDataAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewmodelClickOpenLibraryAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewmodelClickImportProductAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewmodelClickOpenVideoAndroidViewViewOnClickListener = null;
        long viewmodelItemCountGet = 0;
        java.lang.String viewmodelItemCountToString = null;
        java.lang.String viewmodelItemCountToStringTvSizeAndroidResourcesGetString = null;
        // Reads the field once so the whole pass works with the same viewmodel.
        com.symenex.gprinter.ui.viewmodel.GoodsMainViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableLong viewmodelItemCount = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // With a null viewmodel the four locals stay null, so the listener block below
                // passes null and removes any earlier click handlers.
                if ((dirtyFlags & 0x6L) != 0 && viewmodel != null) {
                    // read viewmodel::clickClearData
                    viewmodelClickClearDataAndroidViewViewOnClickListener = (((mViewmodelClickClearDataAndroidViewViewOnClickListener == null) ? (mViewmodelClickClearDataAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelClickClearDataAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::clickOpenLibrary
                    viewmodelClickOpenLibraryAndroidViewViewOnClickListener = (((mViewmodelClickOpenLibraryAndroidViewViewOnClickListener == null) ? (mViewmodelClickOpenLibraryAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelClickOpenLibraryAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::clickImportProduct
                    viewmodelClickImportProductAndroidViewViewOnClickListener = (((mViewmodelClickImportProductAndroidViewViewOnClickListener == null) ? (mViewmodelClickImportProductAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewmodelClickImportProductAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::clickOpenVideo
                    viewmodelClickOpenVideoAndroidViewViewOnClickListener = (((mViewmodelClickOpenVideoAndroidViewViewOnClickListener == null) ? (mViewmodelClickOpenVideoAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewmodelClickOpenVideoAndroidViewViewOnClickListener).setValue(viewmodel));
                }

                if (viewmodel != null) {
                    // read viewmodel.itemCount
                    viewmodelItemCount = viewmodel.getItemCount();
                }
                // Moves observation to the current count object, or to none when it is null.
                // Because this runs on every text refresh, a replaced viewmodel's count stops
                // driving updates.
                updateRegistration(0, viewmodelItemCount);


                // With no viewmodel or no count object, the value stays 0.
                if (viewmodelItemCount != null) {
                    // read viewmodel.itemCount.get()
                    viewmodelItemCountGet = viewmodelItemCount.get();
                }


                // read String.valueOf(viewmodel.itemCount.get())
                viewmodelItemCountToString = java.lang.String.valueOf(viewmodelItemCountGet);


                // read tvSize.getResources().getString(R.string.print_excel_product_count)
                viewmodelItemCountToStringTvSizeAndroidResourcesGetString = tvSize.getResources().getString(R.string.print_excel_product_count);


                // read tvSize.getResources().getString(R.string.print_excel_product_count) + String.valueOf(viewmodel.itemCount.get())
                viewmodelItemCountToStringTvSizeAndroidResourcesGetString = viewmodelItemCountToStringTvSizeAndroidResourcesGetString + viewmodelItemCountToString;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only for a new viewmodel or a full refresh (bits 0x2 and 0x4), since the
            // listeners depend on the viewmodel and not on the count.
            this.btnImport.setOnClickListener(viewmodelClickImportProductAndroidViewViewOnClickListener);
            this.btnVideo.setOnClickListener(viewmodelClickOpenVideoAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewmodelClickClearDataAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewmodelClickOpenLibraryAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a count of 12 sets the text to the print_excel_product_count string
            // immediately followed by 12, with no separator added here; with no viewmodel the text
            // ends in 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, viewmodelItemCountToStringTvSizeAndroidResourcesGetString);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The viewmodel this listener forwards to; a rebind with a new viewmodel replaces it here
         * instead of creating another listener.
         */
        private com.symenex.gprinter.ui.viewmodel.GoodsMainViewModel value;
        public OnClickListenerImpl setValue(com.symenex.gprinter.ui.viewmodel.GoodsMainViewModel value) {
            this.value = value;
            // Returning null for a null viewmodel lets the caller install no listener rather than
            // one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to clickClearData; this listener is attached to mboundView2.
            value.clickClearData(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.GoodsMainViewModel value;
        public OnClickListenerImpl2 setValue(com.symenex.gprinter.ui.viewmodel.GoodsMainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to btnImport.
            value.clickImportProduct(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.GoodsMainViewModel value;
        public OnClickListenerImpl1 setValue(com.symenex.gprinter.ui.viewmodel.GoodsMainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to mboundView3.
            value.clickOpenLibrary(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.GoodsMainViewModel value;
        public OnClickListenerImpl3 setValue(com.symenex.gprinter.ui.viewmodel.GoodsMainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to btnVideo.
            value.clickOpenVideo(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

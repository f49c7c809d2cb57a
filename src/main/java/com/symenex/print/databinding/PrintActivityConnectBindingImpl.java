/*
 * Connects the device-connection screen's views to a ConnectViewModel. A searching LiveData drives
 * a progress bar, an icon and a search label, and an observable list of devices fills the
 * RecyclerView. One view adds a Wi-Fi printer and another toggles searching. Changes arrive as
 * bits in mDirtyFlags, set by setViewmodel, by invalidateAll or by the observers registered in
 * executeBindings. executeBindings then takes and clears those bits and refreshes only the views
 * whose bits are set. Clicks go through mCallback1 into _internalCallbackOnClick and through a
 * reused OnClickListenerImpl.
 */
package com.symenex.print.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symenex.print.BR;
import com.symenex.print.R;

/**
 * Implements the generated callback Listener so that mCallback1 can route clicks back into this
 * binding.
 */
public class PrintActivityConnectBindingImpl extends PrintActivityConnectBinding implements com.symenex.print.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views found by id rather than by binding tag, each with its slot in the bindings array; the
     * action bar fills slot 7.
     */
    @Nullable
            private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.symenex.base.ui.DrawableTextView mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    private OnClickListenerImpl mViewmodelAddWifiPrinerAndroidViewViewOnClickListener;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public PrintActivityConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: slots 0 to 6 hold tagged views and slot 7 holds the
        // action bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PrintActivityConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves local observer slots: 0 for viewmodel.searching and 1 for viewmodel.items,
        // matching the ids used in onFieldChange and executeBindings.
        super(bindingComponent, root, 2
            , (com.symenex.base.ui.ActionBarView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags serve only to locate views, so each tag is cleared once its view is
        // captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.symenex.base.ui.DrawableTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.symenex.print.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, yet every mask tested in executeBindings includes 0x8, so all
                // views are recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any change and the next executeBindings, which zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel variable is known; any other id returns false and changes nothing.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.symenex.print.ui.connect.ConnectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.symenex.print.ui.connect.ConnectViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 falls inside the 0xe, 0xd and 0xc masks, so a new viewmodel re-reads items,
            // searching and the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        // requestRebind schedules executeBindings rather than running it here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSearching((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelItems((androidx.databinding.ObservableArrayList<com.symenex.print.ui.connect.Device>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSearching(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelSearching, int fieldId) {
        // Only a whole-object change (BR._all) marks the view dirty; other property ids return
        // false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelItems(androidx.databinding.ObservableArrayList<com.symenex.print.ui.connect.Device> ViewmodelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a change that arrives while views are
            // being updated sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelSearchingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelSearchingViewmodelSearchingGetValue2 = false;
        java.lang.String viewmodelSearchingGetValueBooleanViewmodelPrintSearchViewmodelPrintSearching = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelSearchingViewmodelSearchingGetValueViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableArrayList<com.symenex.print.ui.connect.Device> viewmodelItems = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelSearching = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelSearchingViewmodelSearchingGetValueViewGONEViewVISIBLE = 0;
        OnClickListenerImpl viewmodelAddWifiPrinerAndroidViewViewOnClickListener = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewmodelItemBinding = null;
        com.symenex.print.ui.connect.ConnectViewModel viewmodel = mViewmodel;

        // Worked example: after viewmodel.searching changes, dirtyFlags is 0x1. That passes 0xf
        // and 0xd but not 0xe or 0xc, so only the progress bar, icon and label are refreshed. A
        // value of 0x2 alone refreshes only the list.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xeL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.items
                    viewmodelItems = viewmodel.getItems();
                    // read viewmodel.itemBinding
                    viewmodelItemBinding = viewmodel.getItemBinding();
                }
                // Called even when viewmodel is null, so the old list loses its observer and slot
                // 1 stays empty.
                updateRegistration(1, viewmodelItems);
            }

            if ((dirtyFlags & 0xdL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.searching
                    viewmodelSearching = viewmodel.getSearching();
                }
                // Moves the LiveData observer in slot 0 to the current searching object, or
                // removes it when there is none.
                updateLiveDataRegistration(0, viewmodelSearching);

                if (viewmodelSearching != null) {
                    // read viewmodel.searching.getValue()
                    viewmodelSearchingGetValue = viewmodelSearching.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.searching.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelSearchingViewmodelSearchingGetValue2 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSearchingGetValue);
                // safeUnbox maps a null searching value to false. With no value, the progress bar
                // is gone, the icon shows and the label reads print_search.
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelSearchingViewmodelSearchingGetValue2) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // read (safeUnbox(viewmodel.searching.getValue())) ? (View.VISIBLE) : (View.GONE)
                androidxDatabindingViewDataBindingSafeUnboxViewmodelSearchingViewmodelSearchingGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelSearchingViewmodelSearchingGetValue2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (safeUnbox(viewmodel.searching.getValue())) ? (View.GONE) : (View.VISIBLE)
                androidxDatabindingViewDataBindingSafeUnboxViewmodelSearchingViewmodelSearchingGetValueViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelSearchingViewmodelSearchingGetValue2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // read (safeUnbox(viewmodel.searching.getValue())) ? @string/print_searching : @string/print_search
                viewmodelSearchingGetValueBooleanViewmodelPrintSearchViewmodelPrintSearching = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelSearchingViewmodelSearchingGetValue2) ? (mboundView6.getResources().getString(R.string.print_searching)) : (mboundView6.getResources().getString(R.string.print_search)));
            }

            // One OnClickListenerImpl is created on first need and then reused, with only its
            // target viewmodel swapped. With no viewmodel the local stays null, so mboundView1
            // loses its click handler.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel::addWifiPriner
                    viewmodelAddWifiPrinerAndroidViewViewOnClickListener = ((mViewmodelAddWifiPrinerAndroidViewViewOnClickListener == null) ? (mViewmodelAddWifiPrinerAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelAddWifiPrinerAndroidViewViewOnClickListener).setValue(viewmodel);
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setOnClickListener(viewmodelAddWifiPrinerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The callback never changes, so it is set only on the full pass marked by 0x8.
            this.mboundView3.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The progress bar and the icon take opposite visibilities, so exactly one of them is
            // shown.
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelSearchingViewmodelSearchingGetValueViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelSearchingViewmodelSearchingGetValueViewGONEViewVISIBLE);
            // Both label strings were read from mboundView6's own resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewmodelSearchingGetValueBooleanViewmodelPrintSearchViewmodelPrintSearching);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The item binding and the list both come from the viewmodel, or are both null when it
            // is absent; every other argument is passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewmodelItemBinding, viewmodelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.symenex.print.ui.connect.ConnectViewModel viewmodel = mViewmodel;
        // sourceId is not checked, because mCallback1, created with id 1, is the only callback
        // this binding creates.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelSearching = null;

        // stop searching while a search is running, otherwise start one
        if (viewmodel != null) {
            viewmodelSearching = viewmodel.getSearching();
            if (viewmodelSearching != null) {
                if (viewmodelSearching.getValue().booleanValue()) {
                    // A null view gives no Context, so the click is then ignored.
                    if (callbackArg_0 != null) {
                        viewmodel.stopSearchDevices(callbackArg_0.getContext());
                    }
                } else if (callbackArg_0 != null) {
                    viewmodel.searchDevices(callbackArg_0.getContext());
                }
            }
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Target of onClick; replaced on each viewmodel change instead of allocating a new
         * listener.
         */
        private com.symenex.print.ui.connect.ConnectViewModel value;

        public OnClickListenerImpl setValue(com.symenex.print.ui.connect.ConnectViewModel value) {
            this.value = value;
            // Returning null for a null value lets the binding clear the click listener rather
            // than keep one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.addWifiPriner(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.searching
        flag 1 (0x2L): viewmodel.items
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
        flags 4, 6, 8 (0x10L, 0x40L, 0x100L): viewmodel.searching.getValue() is false
        flags 5, 7, 9 (0x20L, 0x80L, 0x200L): viewmodel.searching.getValue() is true
    flag mapping end*/
}

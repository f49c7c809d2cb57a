/*
 * Binds the printer-connection screen to a ConnectPrinterViewModel. A progress bar, an icon, a
 * status text and a device RecyclerView follow the view model's searching flag and item list.
 * Changes come from setViewmodel or from the two observable fields registered in slots 0 and 1.
 * Each change sets a bit in mDirtyFlags and asks for a rebind. executeBindings later reads and
 * clears those bits and updates only the views whose inputs changed. One view gets a cached
 * OnClickListenerImpl that forwards to addWifiPriner; another gets mCallback59, which calls back
 * into _internalCallbackOnClick to start or stop the search.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;

public class ActivityConnectBindingImpl extends ActivityConnectBinding implements com.symenex.gprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found only by id and not by a binding tag; the toolbar goes into slot 7 of the 8-slot
     * array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
    }

    /**
     * Views with bound expressions, taken from slots 0, 1 and 3 to 6 of the bindings array; slot 2
     * is the RecyclerView passed to the superclass.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.symenex.gprinter.ui.widget.DrawableTextView mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private OnClickListenerImpl mViewmodelAddWifiPrinerAndroidViewViewOnClickListener;

    /**
     * Built once in the constructor with source id 1. Its clicks reach _internalCallbackOnClick,
     * which reads the searching flag at click time, not at bind time.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback59;
    /**
     * Pending-change bits: 0x1 searching changed, 0x2 items changed, 0x4 view model replaced, 0x8
     * full invalidation. Starting at -1 marks everything dirty before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills 8 slots, using binding tags for bound
        // views and sViewsWithIds for the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots used by updateRegistration: slot 0 for
        // searching, slot 1 for items.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.symenex.gprinter.ui.widget.AppToolbar) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's layout tag is cleared once the view has been captured; setRootTag then
        // attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.symenex.gprinter.ui.widget.DrawableTextView) bindings[1];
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
        mCallback59 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass sets every view, including the
        // one-time click listener on mboundView3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 rather than OR-ing it is enough, because 0x8 is part of every mask
                // tested in executeBindings (0xd, 0xe, 0xc and 0x8), so each view gets refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x8 from invalidateAll, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 11 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell that the variable isn't part of this layout.
        boolean variableSet = true;
        // 11 is the id of the "viewmodel" variable
        if (11 == variableId) {
            setViewmodel((com.symenex.gprinter.ui.viewmodel.ConnectPrinterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.symenex.gprinter.ui.viewmodel.ConnectPrinterViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 falls in all three masks (0xd, 0xe and 0xc), so a new view model rebinds the
            // visibility, the text, the adapter and the add-printer listener.
            // notifyPropertyChanged then tells observers of this binding that its viewmodel
            // property changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration: 0 for the searching
        // ObservableBoolean, 1 for the items list. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSearching((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelItems((androidx.databinding.ObservableArrayList<com.symenex.gprinter.core.Device>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSearching(androidx.databinding.ObservableBoolean ViewmodelSearching, int fieldId) {
        // Only field id 0 sets bit 0x1. Returning true tells the base class to schedule a rebind,
        // and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelItems(androidx.databinding.ObservableArrayList<com.symenex.gprinter.core.Device> ViewmodelItems, int fieldId) {
        // Same rule as for searching, but it sets 0x2, so only the blocks testing mask 0xe (the
        // adapter) rerun.
        if (fieldId == 0) {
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
        // Copying and clearing the flags under the lock means a change made while the views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelSearchingGetValue = null;
        com.symenex.gprinter.ui.viewmodel.ConnectPrinterViewModel viewmodel = mViewmodel;
        android.view.View.OnClickListener viewmodelAddWifiPrinerAndroidViewViewOnClickListener = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewmodelItemBinding = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelSearchingGetValue = false;
        androidx.databinding.ObservableArrayList viewmodelItems = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelSearchingGetValueViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewmodelSearching = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelSearchingGetValueViewGONEViewVISIBLE = 0;

        // 0xd is searching (0x1) plus view model (0x4) plus full invalidation (0x8): the inputs
        // that the progress bar, icon and text depend on.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.searching
                    viewmodelSearching = viewmodel.getSearching();
                }
                // Puts the current searching observable into slot 0, replacing the one held there
                // before; with no view model the slot is given null.
                updateRegistration(0, viewmodelSearching);


                if (viewmodelSearching != null) {
                    // read viewmodel.searching.getValue()
                    viewmodelSearchingGetValue = viewmodelSearching.get();
                }


                // read ViewDataBinding.safeUnbox(viewmodel.searching.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelSearchingGetValue = ViewDataBinding.safeUnbox(viewmodelSearchingGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewmodelSearchingGetValue) {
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


                // read ViewDataBinding.safeUnbox(viewmodel.searching.getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewmodelSearchingGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelSearchingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ViewDataBinding.safeUnbox(viewmodel.searching.getValue()) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxViewmodelSearchingGetValueViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelSearchingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xe is items (0x2) plus view model plus full invalidation. The item binding is re-read
        // together with the list, so both come from the same view model.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.itemBinding
                    viewmodelItemBinding = viewmodel.getItemBinding();
                    // read viewmodel.items
                    viewmodelItems = viewmodel.getItems();
                }
                // Puts the current list into slot 1, so later list changes arrive through
                // onChangeViewmodelItems.
                updateRegistration(1, viewmodelItems);
        }
        // 0xc covers only view-model replacement and full invalidation, because the add-printer
        // listener depends on no observable field.
        if ((dirtyFlags & 0xcL) != 0) {



                // One OnClickListenerImpl is reused across passes. setValue swaps its target and
                // returns null for a null view model, so the view then gets no listener.
                if (viewmodel != null) {
                    // read viewmodel::addWifiPriner
                    if (mViewmodelAddWifiPrinerAndroidViewViewOnClickListener == null) {
                        mViewmodelAddWifiPrinerAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewmodelAddWifiPrinerAndroidViewViewOnClickListener = mViewmodelAddWifiPrinerAndroidViewViewOnClickListener.setValue(viewmodel);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setOnClickListener(viewmodelAddWifiPrinerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // mCallback59 doesn't depend on the view model, so it is attached only on a full
            // invalidation (0x8).
            this.mboundView3.setOnClickListener(mCallback59);
        }
        // Example: searching true gives progress bar VISIBLE, icon GONE and text
        // R.string.print_searching. Searching false gives GONE, VISIBLE and R.string.print_search,
        // and so does having no view model, because safeUnbox maps null to false.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelSearchingGetValueViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelSearchingGetValueViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxViewmodelSearchingGetValue ? mboundView6.getResources().getString(R.string.print_searching) : mboundView6.getResources().getString(R.string.print_search));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Rebinds the list to the current item binding and observable device list; the
            // remaining adapter options are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewmodelItemBinding, viewmodelItems, null, null, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelSearchingGetValue1 = false;
        java.lang.Boolean viewmodelSearchingGetValue = null;
        com.symenex.gprinter.ui.viewmodel.ConnectPrinterViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableBoolean viewmodelSearching = null;

        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel.searching != null
        boolean viewmodelSearchingJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            // read viewmodel.searching
            viewmodelSearching = viewmodel.getSearching();

            viewmodelSearchingJavaLangObjectNull = (viewmodelSearching) != (null);
            if (viewmodelSearchingJavaLangObjectNull) {


                // read viewmodel.searching.getValue()
                viewmodelSearchingGetValue = viewmodelSearching.get();


                androidxDatabindingViewDataBindingSafeUnboxViewmodelSearchingGetValue1 = viewmodelSearchingGetValue.booleanValue();
                if (androidxDatabindingViewDataBindingSafeUnboxViewmodelSearchingGetValue1) {
                    if(callbackArg_0 != null) {
                        viewmodel.stopSearchDevices(callbackArg_0.getContext());
                    }
                } else {
                    if(callbackArg_0 != null) {
                        viewmodel.searchDevices(callbackArg_0.getContext());
                    }
                }
            }


        }
    }

    /**
     * Listener for the add-printer view: it holds the current view model and forwards each click,
     * with the clicked view, to addWifiPriner.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.ConnectPrinterViewModel value;
        public OnClickListenerImpl setValue(com.symenex.gprinter.ui.viewmodel.ConnectPrinterViewModel value) {
            this.value = value;
            // Returning null for a null view model makes setOnClickListener clear the listener
            // instead of installing one whose target is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addWifiPriner(arg0);
        }
    }
}

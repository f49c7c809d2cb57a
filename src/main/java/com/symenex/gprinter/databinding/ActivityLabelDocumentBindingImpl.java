/*
 * Binds a PrintPdfViewModel to a layout that holds a ViewPager2 of string items, a page-counter
 * TextView and a print button. Setting the view model, or a change in any of its three watched
 * observables, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock, re-reads only the view-model members whose masks are hit,
 * re-registers the observables it read, and pushes the results into the views. Bit 0x1 stands for
 * currentPage, 0x2 for items, 0x4 for maxPage, 0x8 for the view model itself and 0x10 for a full
 * invalidation.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.gprinter.R;

public class ActivityLabelDocumentBindingImpl extends ActivityLabelDocumentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that are looked up by id instead of by a binding tag go into slots 4 and 5 of the
        // bindings array, after the tagged views in slots 0 to 3.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.card, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewmodelClickPrintAndroidViewViewOnClickListener;

    public ActivityLabelDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 6-slot array: 0 is the root, 1 the
        // pager, 2 the page text, 3 the print button, 4 the toolbar and 5 the card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLabelDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding watches: currentPage, items and
        // maxPage. They match localFieldId 0 to 2 in onFieldChange and in the updateRegistration
        // calls.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.symenex.gprinter.ui.widget.AppToolbar) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // mapBindings has already found these views, so the tags that marked them as bound are
        // cleared.
        this.btnPrint.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.page.setTag(null);
        this.viewPager.setTag(null);
        // Stores this binding on the root so a later bind or lookup on that view returns the same
        // instance.
        setRootTag(root);
        // invalidate flag and handle rebind
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-invalidation bit is part of every mask in executeBindings, so the next pass
            // refreshes every bound view.
            mDirtyFlags = 0x10L;
        }
        // Only schedules executeBindings; no view is touched inside this call.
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
        // Only variable id 11 is accepted. Any other id returns false, which tells the caller the
        // layout has no such variable.
        if (11 == variableId) {
            setViewmodel((com.symenex.gprinter.ui.viewmodel.PrintPdfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.symenex.gprinter.ui.viewmodel.PrintPdfViewModel Viewmodel) {
        // The field is assigned before the dirty bit is set, so the rebind triggered below reads
        // the new model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 falls inside the masks 0x18, 0x1a and 0x1d, so a new model recomputes the
            // listener, the pager and the page text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. An unknown slot returns false,
        // and false means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCurrentPage((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewmodelItems((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelMaxPage((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentPage(androidx.databinding.ObservableInt ViewmodelCurrentPage, int fieldId) {
        // Only fieldId 0, a change to the whole observable, marks the page dirty. Any other id is
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelItems(androidx.databinding.ObservableArrayList<java.lang.String> ViewmodelItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Every change that the items list reports here sets bit 0x2, so the pager
                        // adapter is rebound through mask 0x1a.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelMaxPage(androidx.databinding.ObservableInt ViewmodelMaxPage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // maxPage gets its own bit but shares mask 0x1d with currentPage, because
                        // both values feed one string.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewmodelCurrentPage = null;
        int viewmodelMaxPageGet = 0;
        java.lang.String viewmodelPage1StringValueOfViewmodelMaxPageInt = null;
        androidx.databinding.ObservableInt viewmodelMaxPage = null;
        int viewmodelCurrentPageGet = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewmodelItemBinding = null;
        androidx.databinding.ObservableArrayList<java.lang.String> viewmodelItems = null;
        java.lang.String viewmodelPage1 = null;
        // The model is read once into a local, so a concurrent setViewmodel cannot mix two models
        // within one pass.
        com.symenex.gprinter.ui.viewmodel.PrintPdfViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelPage1StringValueOfViewmodelCurrentPageInt = null;
        java.lang.String viewmodelPageString = null;
        OnClickListenerImpl viewmodelClickPrintAndroidViewViewOnClickListener = null;

        // 0x1f covers every bit. When it is zero, none of the reads below run and every view
        // update is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x1a is items (0x2), the model (0x8) or a full invalidation (0x10).
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.itemBinding
                        viewmodelItemBinding = viewmodel.getItemBinding();
                        // read viewmodel.items
                        viewmodelItems = viewmodel.getItems();
                    }
                    // With a null model, registering null drops the listener on the previous list,
                    // so old lists stop causing rebinds.
                    updateRegistration(1, viewmodelItems);
                }

                // 0x1d is currentPage (0x1), maxPage (0x4), the model or a full invalidation. For
                // example, currentPage 2 and maxPage 5 give the text "2 / 5".
                if ((dirtyFlags & 0x1dL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.currentPage
                        viewmodelCurrentPage = viewmodel.getCurrentPage();
                        // read viewmodel.maxPage
                        viewmodelMaxPage = viewmodel.getMaxPage();
                    }
                    updateRegistration(0, viewmodelCurrentPage);
                    updateRegistration(2, viewmodelMaxPage);

                    // A missing observable or a null model leaves the count at 0, so with no model
                    // the text reads "0 / 0".
                    if(viewmodelCurrentPage != null) {
                        // read viewmodel.currentPage.get()
                        viewmodelCurrentPageGet = viewmodelCurrentPage.get();
                    }
                    if(viewmodelMaxPage != null) {
                        // read viewmodel.maxPage.get()
                        viewmodelMaxPageGet = viewmodelMaxPage.get();
                    }


                    // read String.valueOf(viewmodel.currentPage.get())
                    viewmodelPage1StringValueOfViewmodelCurrentPageInt = java.lang.String.valueOf(viewmodelCurrentPageGet);
                    // read String.valueOf(viewmodel.maxPage.get())
                    viewmodelPage1StringValueOfViewmodelMaxPageInt = java.lang.String.valueOf(viewmodelMaxPageGet);


                    // read (String.valueOf(viewmodel.currentPage.get())) + (" / ")
                    viewmodelPage1 = (viewmodelPage1StringValueOfViewmodelCurrentPageInt) + (" / ");


                    // read ((String.valueOf(viewmodel.currentPage.get())) + (" / ")) + (String.valueOf(viewmodel.maxPage.get()))
                    viewmodelPageString = (viewmodelPage1) + (viewmodelPage1StringValueOfViewmodelMaxPageInt);
                }

                // The click listener depends only on the model, so its mask is 0x8 plus the full
                // bit.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel::clickPrint
                        if (mViewmodelClickPrintAndroidViewViewOnClickListener == null) {
                            // One listener instance is created the first time and reused on later
                            // passes; only its target model changes.
                            mViewmodelClickPrintAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // This branch runs only when the model is non-null, so setValue returns
                        // the listener. With a null model the local stays null.
                        viewmodelClickPrintAndroidViewViewOnClickListener = mViewmodelClickPrintAndroidViewViewOnClickListener.setValue(viewmodel);
                    }
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Passing null removes click handling, which is what happens when no model is set.
            this.btnPrint.setOnClickListener(viewmodelClickPrintAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // TextViewBindingAdapter.setText returns without touching the view when the new text
            // equals the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.page, viewmodelPageString);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The items list and the per-item layout binding go to the bindingcollectionadapter2
            // helper, and the remaining optional arguments are left null.
            me.tatarka.bindingcollectionadapter2.BindingViewPager2Adapters.setAdapter(this.viewPager, viewmodelItemBinding, viewmodelItems, null, null, null, null);
        }
    }
    /**
     * A static holder, so the button keeps a reference to the model and not to this binding.
     * onClick forwards the clicked view to clickPrint.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.PrintPdfViewModel value;
        public OnClickListenerImpl setValue(com.symenex.gprinter.ui.viewmodel.PrintPdfViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller hand the result straight to
            // setOnClickListener to clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Assumes setValue stored a non-null model. executeBindings only attaches this
            // listener in that case.
            this.value.clickPrint(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Keeps the label document screen in step with a LabelDocumentViewModel through a five-bit dirty
 * mask. setViewmodel, invalidateAll and change callbacks from three watched observables
 * (currentPage, items, maxPage) OR bits into mDirtyFlags and request a rebind. executeBindings
 * then takes and clears the mask under the lock and refreshes only the views whose inputs changed:
 * the page counter text, the ViewPager2 adapter and the print button's click listener.
 * updateRegistration ties each observable to a local field index and onFieldChange routes
 * callbacks by that index, so both places must use the same numbers.
 */
package com.symenex.print.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.print.BR;
import com.symenex.print.R;
import com.symenex.print.ui.document.LabelDocumentViewModel;

import me.tatarka.bindingcollectionadapter2.BindingViewPager2Adapters;

public class PrintActivityLabelDocumentBindingImpl extends PrintActivityLabelDocumentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only action_bar and card are found by id, in slots 4 and 5; slots 0 to 3 hold the root,
        // viewPager, page and btnPrint, which have no entry here.
        sViewsWithIds.put(R.id.action_bar, 4);
        sViewsWithIds.put(R.id.card, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewmodelClickPrintAndroidViewViewOnClickListener;

    public PrintActivityLabelDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PrintActivityLabelDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match indices 0 to 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.symenex.base.ui.ActionBarView) bindings[4]
            , (android.widget.Button) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // Tags are cleared on the four slots that are not listed in sViewsWithIds.
        this.btnPrint.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.page.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask tested in executeBindings, so a full invalidation
                // refreshes the text, the adapter and the listener together.
                mDirtyFlags = 0x10L;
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
            setViewmodel((com.symenex.print.ui.document.LabelDocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable LabelDocumentViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 is also in every mask, so a new view model refreshes all three bindings;
            // notifyPropertyChanged lets observers of this binding see the swap.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases must match the first argument passed to updateRegistration: 0 is the current page,
        // 1 the items, 2 the max page; an unknown index returns false.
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
        // Only a whole-object notification (BR._all) marks the binding dirty; any other field id
        // returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelItems(androidx.databinding.ObservableArrayList<java.lang.String> ViewmodelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMaxPage(androidx.databinding.ObservableInt ViewmodelMaxPage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change that arrives during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symenex.print.ui.document.LabelDocumentViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelCurrentPageInt0ViewmodelMaxPageGet = null;
        int viewmodelCurrentPageInt0 = 0;
        java.lang.String viewmodelCurrentPageGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<java.lang.String> viewmodelItemBinding = null;
        androidx.databinding.ObservableArrayList<java.lang.String> viewmodelItems = null;
        androidx.databinding.ObservableInt viewmodelCurrentPage = null;
        androidx.databinding.ObservableInt viewmodelMaxPage = null;
        int viewmodelMaxPageGet = 0;
        java.lang.String viewmodelCurrentPageIntViewmodelMaxPageGetJavaLangString = null;
        OnClickListenerImpl viewmodelClickPrintAndroidViewViewOnClickListener = null;

        // 0x1f covers all five bits; the masks below pick subsets: 0x1a is items, view model and
        // invalidate; 0x1d is current page, max page, view model and invalidate; 0x18 is view
        // model and invalidate.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {

                    // With a null view model both values stay null, and the pager is then given a
                    // null item binding and a null list.
                    if (viewmodel != null) {
                        // read viewmodel.itemBinding
                        viewmodelItemBinding = viewmodel.getItemBinding();
                        // read viewmodel.items
                        viewmodelItems = viewmodel.getItems();
                    }
                // Registering the newly read list moves the watch to it, and passing null drops
                // the watch on the old list.
                updateRegistration(1, viewmodelItems);
            }
            if ((dirtyFlags & 0x1dL) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.currentPage
                        viewmodelCurrentPage = viewmodel.getCurrentPage();
                        // read viewmodel.maxPage
                        viewmodelMaxPage = viewmodel.getMaxPage();
                    }
                updateRegistration(0, viewmodelCurrentPage);
                updateRegistration(2, viewmodelMaxPage);


                // A missing observable leaves its count at 0, so a null view model shows "0 / 0".
                if (viewmodelCurrentPage != null) {
                    // read viewmodel.currentPage.get()
                    viewmodelCurrentPageInt0 = viewmodelCurrentPage.get();
                }
                if (viewmodelMaxPage != null) {
                    // read viewmodel.maxPage.get()
                    viewmodelMaxPageGet = viewmodelMaxPage.get();
                }


                // read (viewmodel.currentPage.get()) + (" / ")
                viewmodelCurrentPageInt0ViewmodelMaxPageGet = (viewmodelCurrentPageInt0) + (" / ");
                // read (viewmodel.currentPage.get()) + (" / ") + (viewmodel.maxPage.get())
                viewmodelCurrentPageIntViewmodelMaxPageGetJavaLangString = viewmodelCurrentPageInt0ViewmodelMaxPageGet + (viewmodelMaxPageGet);


                // read (String.valueOf(viewmodel.currentPage.get())) + (" / ") + (String.valueOf(viewmodel.maxPage.get()))
                viewmodelCurrentPageGet = (String.valueOf(viewmodelCurrentPageIntViewmodelMaxPageGetJavaLangString));
            }
            if ((dirtyFlags & 0x18L) != 0) {



                    // When the view model is null this block is skipped and the listener stays
                    // null, which removes the button's click handler below.
                    if (viewmodel != null) {
                        // read viewmodel::clickPrint
                        viewmodelClickPrintAndroidViewViewOnClickListener = (((mViewmodelClickPrintAndroidViewViewOnClickListener == null) ? (mViewmodelClickPrintAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelClickPrintAndroidViewViewOnClickListener).setValue(viewmodel));
                    }
            }
        }
        // Example: only currentPage changed, so dirtyFlags is 0x1; 0x1 & 0x18 and 0x1 & 0x1a are
        // both 0, so only the page text below is rewritten.
        if ((dirtyFlags & 0x18L) != 0) {

            this.btnPrint.setOnClickListener(viewmodelClickPrintAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.page, viewmodelCurrentPageGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs only when the list or the view model may have changed, so page-counter updates
            // leave the pager's adapter alone.
            BindingViewPager2Adapters.<java.lang.String>setAdapter(this.viewPager, viewmodelItemBinding, viewmodelItems, null, null, null, null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LabelDocumentViewModel value;
        public OnClickListenerImpl setValue(LabelDocumentViewModel value) {
            this.value = value;
            // Returning null for a null value lets a caller clear the listener in the same
            // expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is only attached after setValue was given a non-null view model, so the
            // click goes to that model's clickPrint.
            this.value.clickPrint(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.currentPage
        flag 1 (0x2L): viewmodel.items
        flag 2 (0x4L): viewmodel.maxPage
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}

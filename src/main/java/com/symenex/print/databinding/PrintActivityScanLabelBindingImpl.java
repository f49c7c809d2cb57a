/*
 * Connects the scan-label screen's views to a ScanLabelViewModel through a bitmask of dirty flags.
 * Setting the viewmodel, a change in its imageUrl or width observable, or a call to invalidateAll
 * each set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears the
 * mask and refreshes only the views whose mask bits are set. Bit 0 is imageUrl, bit 1 is width,
 * bit 2 is the viewmodel itself, and bit 3 is a full refresh that every tested mask includes.
 * Three reusable click listener objects forward taps on the OK button, the image area and the
 * width area to the viewmodel.
 */
package com.symenex.print.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symenex.print.BR;
import com.symenex.print.R;

public class PrintActivityScanLabelBindingImpl extends PrintActivityScanLabelBinding {

    /**
     * No included layouts are declared, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are found by id through this table; here that is only
        // the action bar, placed at slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 7);
    }
    /**
     * The root layout and the two text views (slots 0, 4 and 5) are held here because the base
     * class exposes no field for them.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.symenex.base.ui.DrawableTextView mboundView5;
    // listeners
    private OnClickListenerImpl changeLabelWidthListener;
    /**
     * Each listener object is created on first need and then reused across rebinds, with only its
     * target viewmodel swapped.
     */
    private OnClickListenerImpl1 selectImageListener;
    private OnClickListenerImpl2 createLabelListener;

    public PrintActivityScanLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7, which the private constructor reads below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PrintActivityScanLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observables registered in executeBindings:
        // slot 0 for imageUrl and slot 1 for width.
        super(bindingComponent, root, 2
            , (com.symenex.base.ui.ActionBarView) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Tags placed on the bound views during inflation are cleared once the views are found;
        // the root gets its own tag through setRootTag.
        this.btnOk.setTag(null);
        this.image.setTag(null);
        this.layoutImage.setTag(null);
        this.layoutWidth.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.symenex.base.ui.DrawableTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the views show data without waiting for a change.
        invalidateAll();
    }

    /**
     * This assigns 0x8 rather than ORing it in, yet every block still runs: each mask tested in
     * executeBindings (0xd, 0xc, 0xe and 0x8) contains bit 3, so 0x8 alone refreshes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit means a binding pass is still owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewmodel is accepted; any other id returns false and leaves the binding unchanged.
     * The cast throws ClassCastException if the object is not a ScanLabelViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.symenex.print.ui.printer.ScanLabelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 2, which falls inside masks 0xd, 0xc and 0xe, so the next pass rereads imageUrl and
     * width and rebinds the listeners to the new viewmodel. A null viewmodel is accepted.
     */
    @Override
    public void setViewmodel(@Nullable com.symenex.print.ui.printer.ScanLabelViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration, so case 0 is imageUrl and case 1 is
     * width. Returning true tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelWidth((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value notification (BR._all) marks bit 0; any other property id is ignored and
     * returns false.
     */
    private boolean onChangeViewmodelImageUrl(androidx.databinding.ObservableField<java.lang.String> Viewmodel$mImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelWidth(androidx.databinding.ObservableInt Viewmodel$mWidth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the mask under the lock, so a change that arrives mid-pass sets fresh bits
     * for another pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingObservableFieldViewmodelImageUrlGet = null;
        java.lang.String viewmodelWidthGetAndroidStringPrintUnitMm = null;
        com.symenex.print.ui.printer.ScanLabelViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<java.lang.String> viewmodelImageUrl = null;
        androidx.databinding.ObservableInt viewmodelWidth = null;
        int viewmodelWidthGet = 0;
        OnClickListenerImpl changeLabelWidthListener1 = null;
        OnClickListenerImpl1 selectImageListener1 = null;
        OnClickListenerImpl2 createLabelListener1 = null;

        // 0xf covers all four flags; with none set, no viewmodel values are read.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is bits 0, 2 and 3, so the image URL is reread when its field fires, when
                // the viewmodel is replaced, or on a full refresh.
                if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.imageUrl
                        viewmodelImageUrl = viewmodel.getImageUrl();
                    }
                    // Registers slot 0 against whichever field is current, so changes to a new
                    // viewmodel's imageUrl reach onFieldChange. It runs even when the field is
                    // null.
                    updateRegistration(0, viewmodelImageUrl);

                    if (viewmodelImageUrl != null) {
                        // read viewmodel.imageUrl.get()
                        androidxDatabindingObservableFieldViewmodelImageUrlGet = viewmodelImageUrl.get();
                    }
                }
                // 0xc is bits 2 and 3. With a null viewmodel this step is skipped, the locals stay
                // null, and the three views lose their click listeners below.
                if ((dirtyFlags & 0xcL) != 0 && viewmodel != null) {
                    // reuse the cached listener instances, bound to the current viewmodel
                    changeLabelWidthListener1 = (((changeLabelWidthListener == null) ? (changeLabelWidthListener = new OnClickListenerImpl()) : changeLabelWidthListener).setValue(viewmodel));
                    selectImageListener1 = (((selectImageListener == null) ? (selectImageListener = new OnClickListenerImpl1()) : selectImageListener).setValue(viewmodel));
                    createLabelListener1 = (((createLabelListener == null) ? (createLabelListener = new OnClickListenerImpl2()) : createLabelListener).setValue(viewmodel));
                }
                // 0xe is bits 1, 2 and 3, covering width changes, a new viewmodel, or a full
                // refresh.
                if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.width
                        viewmodelWidth = viewmodel.getWidth();
                    }
                    updateRegistration(1, viewmodelWidth);

                    if (viewmodelWidth != null) {
                        // read viewmodel.width.get()
                        viewmodelWidthGet = viewmodelWidth.get();
                    }
                    // read (viewmodel.width.get()) + (@string/print_unit_mm)
                    viewmodelWidthGetAndroidStringPrintUnitMm = (viewmodelWidthGet) + (mboundView5.getResources().getString(R.string.print_unit_mm));
                }
        }
        // Listeners are reapplied only when the viewmodel changes or on a full refresh, not on
        // field changes.
        if ((dirtyFlags & 0xcL) != 0) {

            this.btnOk.setOnClickListener(createLabelListener1);
            this.layoutImage.setOnClickListener(selectImageListener1);
            this.layoutWidth.setOnClickListener(changeLabelWidthListener1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null URL is passed through unchanged, and no placeholder drawable is given.
            xyz.mxlei.mvvmx.binding.BindingImageView.setAdapter(this.image, androidxDatabindingObservableFieldViewmodelImageUrlGet, (android.graphics.drawable.Drawable)null);
        }
        // The caption depends only on resources, so it is set only on a full refresh:
        // print_label_print_width, then the unit string in parentheses.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ((mboundView4.getResources().getString(R.string.print_label_print_width)) + ("("))+(mboundView4.getResources().getString(R.string.print_unit_mm))+(")"));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewmodelWidthGetAndroidStringPrintUnitMm);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Forwards clicks to createLabel. setValue returns null for a null viewmodel, so the view
         * ends up with no listener rather than one holding null.
         */
        private com.symenex.print.ui.printer.ScanLabelViewModel value;
        public OnClickListenerImpl2 setValue(com.symenex.print.ui.printer.ScanLabelViewModel viewModel) {
            this.value = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is the viewmodel from the most recent setValue call.
            this.value.createLabel(arg0); 
        }
    }
    /**
     * Uses the same pattern as above, forwarding clicks on the image area to selectImage.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.symenex.print.ui.printer.ScanLabelViewModel value;
        public OnClickListenerImpl1 setValue(com.symenex.print.ui.printer.ScanLabelViewModel viewModel) {
            this.value = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectImage(arg0); 
        }
    }
    /**
     * Uses the same pattern, forwarding clicks on the width area to changeLabelWidth.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.symenex.print.ui.printer.ScanLabelViewModel value;
        public OnClickListenerImpl setValue(com.symenex.print.ui.printer.ScanLabelViewModel viewModel) {
            this.value = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeLabelWidth(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.imageUrl
        flag 1 (0x2L): viewmodel.width
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds a LinearLayout root with two TextViews to a LabelText and a LabelTextSourceExcelViewModel.
 * The label's content goes into tvContent, the view model's excelColumnName observable goes into
 * mboundView2, and taps on mboundView2 call the view model's clickBindExcel. Each setter, and each
 * change reported by the observable, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the object lock and updates only the
 * views whose bits were set.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;

public class FragmentLabelTextSourceExcelBindingImpl extends FragmentLabelTextSourceExcelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only layout_content is found by id, and it goes to slot 3 of the four-slot array that
        // mapBindings fills. The private constructor picks the other slots up by position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    private OnClickListenerImpl mViewmodelClickBindExcelAndroidViewViewOnClickListener;

    public FragmentLabelTextSourceExcelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of view slots, matching indexes 0 to 3 as they are cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLabelTextSourceExcelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field 0, which executeBindings registers for
        // excelColumnName.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on the bound views are cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x8. Every mask in executeBindings
        // includes 0x8, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including 0x8 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 goes to setLabel and 11 goes to setViewmodel. Any other id returns false
        // so the caller knows nothing was stored; a value of the wrong type fails its cast.
        if (8 == variableId) {
            setLabel((com.symenex.gprinter.entity.LabelText) variable);
        }
        else if (11 == variableId) {
            setViewmodel((com.symenex.gprinter.ui.fragment.LabelTextSourceExcelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(@Nullable com.symenex.gprinter.entity.LabelText Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners of property 8 are told first, then a rebind is only scheduled, so tvContent
        // changes on the next binding pass and not during this call.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.symenex.gprinter.ui.fragment.LabelTextSourceExcelViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the excelColumnName observable registered in executeBindings. Any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelExcelColumnName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelExcelColumnName(androidx.databinding.ObservableField<java.lang.String> ViewmodelExcelColumnName, int fieldId) {
        // Only fieldId 0, which an ObservableField sends when its value is set, marks bit 0x1.
        // Returning true tells the caller a rebind is needed.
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
        // Flags are copied and zeroed under the same lock the setters use. A change that arrives
        // during this pass therefore sets a fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symenex.gprinter.entity.LabelText label = mLabel;
        java.lang.String ViewmodelExcelColumnNameGet = null;
        com.symenex.gprinter.ui.fragment.LabelTextSourceExcelViewModel viewmodel = mViewmodel;
        java.lang.String labelContent = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelExcelColumnName = null;
        OnClickListenerImpl viewmodelClickBindExcelAndroidViewViewOnClickListener = null;

        // Mask 0xa is 0x2 (label) plus 0x8 (full refresh). A null label leaves labelContent null,
        // so tvContent gets null text.
        if ((dirtyFlags & 0xaL) != 0) {



                if (label != null) {
                    // read label.content
                    labelContent = label.getContent();
                }
        }
        // Mask 0xd is 0x1 (new column name), 0x4 (new view model) and 0x8. For example, flags of
        // 0x1 skip the label and listener blocks and only re-read the observable.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.excelColumnName
                    viewmodelExcelColumnName = viewmodel.getExcelColumnName();
                }
                // This runs even when the observable is null, which drops the watch on a
                // previously registered excelColumnName so a replaced view model stops triggering
                // rebinds.
                updateRegistration(0, viewmodelExcelColumnName);


                if (viewmodelExcelColumnName != null) {
                    // read viewmodel.excelColumnName.get()
                    ViewmodelExcelColumnNameGet = viewmodelExcelColumnName.get();
                }
        }
        // Mask 0xc is 0x4 plus 0x8, so the click target changes only with the view model or on a
        // full refresh.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel::ClickBindExcel
                    viewmodelClickBindExcelAndroidViewViewOnClickListener = (mViewmodelClickBindExcelAndroidViewViewOnClickListener == null) ? (mViewmodelClickBindExcelAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelClickBindExcelAndroidViewViewOnClickListener;
                    // One OnClickListenerImpl is created on first need and reused, with only its
                    // target replaced. With a null view model the local stays null and the
                    // listener on mboundView2 is cleared.
                    viewmodelClickBindExcelAndroidViewViewOnClickListener = viewmodelClickBindExcelAndroidViewViewOnClickListener.setValue(viewmodel);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView2.setOnClickListener(viewmodelClickBindExcelAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ViewmodelExcelColumnNameGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, labelContent);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that receives clicks. setValue returns null for a null value so the
         * binding can pass that straight to setOnClickListener.
         */
        private com.symenex.gprinter.ui.fragment.LabelTextSourceExcelViewModel value;
        public OnClickListenerImpl setValue(com.symenex.gprinter.ui.fragment.LabelTextSourceExcelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to clickBindExcel on whatever view model setValue last
            // stored.
            this.value.clickBindExcel(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.excelColumnName
        flag 1 (0x2L): label
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}

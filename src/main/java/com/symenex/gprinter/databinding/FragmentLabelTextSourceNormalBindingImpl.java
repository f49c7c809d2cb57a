/*
 * Binds a LinearLayout root with two TextViews to a LabelText and a
 * LabelTextSourceNormalViewModel. tvContent shows the label's content and forwards taps to
 * clickTextContent; mboundView2 shows the view model's goodsFieldLocalize observable and forwards
 * taps to clickGoodsField. Setters and the observable's change callback set bits in mDirtyFlags
 * and request a rebind. executeBindings reads and clears the bits under the object lock and
 * refreshes just the matching views and listeners.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;

public class FragmentLabelTextSourceNormalBindingImpl extends FragmentLabelTextSourceNormalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only layout_content is mapped by id, into slot 3 of the four slots that mapBindings
        // fills. Slots 0 to 2 are cast by position in the private constructor.
        sViewsWithIds.put(R.id.layout_content, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    private OnClickListenerImpl mViewmodelClickTextContentAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewmodelClickGoodsFieldAndroidViewViewOnClickListener;

    public FragmentLabelTextSourceNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLabelTextSourceNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, local field 0, for goodsFieldLocalize.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with 0x8, which every mask in
        // executeBindings contains, so the first pass sets text and listeners on all views.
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
            // A nonzero flag word means some view still shows old data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 selects the label and id 11 selects the view model. Unknown ids return false, and a
        // mismatched type fails the cast.
        if (8 == variableId) {
            setLabel((com.symenex.gprinter.entity.LabelText) variable);
        }
        else if (11 == variableId) {
            setViewmodel((com.symenex.gprinter.ui.fragment.LabelTextSourceNormalViewModel) variable);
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
        notifyPropertyChanged(8);
        // Only schedules the refresh, so tvContent text changes on the next binding pass.
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.symenex.gprinter.ui.fragment.LabelTextSourceNormalViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the goodsFieldLocalize observable, is watched. Other ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelGoodsFieldLocalize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelGoodsFieldLocalize(androidx.databinding.ObservableField<java.lang.String> ViewmodelGoodsFieldLocalize, int fieldId) {
        // fieldId 0 is what an ObservableField sends on set. It marks bit 0x1 and returns true so
        // a rebind follows.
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
        // Taking and zeroing the flags under the setters' lock keeps a change made mid-pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symenex.gprinter.entity.LabelText label = mLabel;
        java.lang.String labelContent = null;
        com.symenex.gprinter.ui.fragment.LabelTextSourceNormalViewModel viewmodel = mViewmodel;
        OnClickListenerImpl viewmodelClickTextContentAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelGoodsFieldLocalize = null;
        java.lang.String ViewmodelGoodsFieldLocalizeGet = null;
        OnClickListenerImpl1 viewmodelClickGoodsFieldAndroidViewViewOnClickListener = null;

        // 0xa covers 0x2 (label replaced) and 0x8 (full refresh). With a null label, tvContent is
        // given null text.
        if ((dirtyFlags & 0xaL) != 0) {



                if (label != null) {
                    // read label.content
                    labelContent = label.getContent();
                }
        }
        // 0xd covers 0x1, 0x4 and 0x8. For example, a set on goodsFieldLocalize gives flags 0x1,
        // which enter only this block and the text update for mboundView2.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.goodsFieldLocalize
                    viewmodelGoodsFieldLocalize = viewmodel.getGoodsFieldLocalize();
                }
                // Called even with a null observable, so the watch on an earlier view model's
                // field is released.
                updateRegistration(0, viewmodelGoodsFieldLocalize);


                if (viewmodelGoodsFieldLocalize != null) {
                    // read viewmodel.goodsFieldLocalize.get()
                    ViewmodelGoodsFieldLocalizeGet = viewmodelGoodsFieldLocalize.get();
                }
        }
        // 0xc covers 0x4 and 0x8. Both listeners are rebuilt only when the view model changes or
        // everything is refreshed.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel::ClickTextContent
                    viewmodelClickTextContentAndroidViewViewOnClickListener = (mViewmodelClickTextContentAndroidViewViewOnClickListener == null) ? (mViewmodelClickTextContentAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelClickTextContentAndroidViewViewOnClickListener;
                    // Each listener class is instantiated once and then retargeted, so repeated
                    // passes reuse the same two objects.
                    viewmodelClickTextContentAndroidViewViewOnClickListener = viewmodelClickTextContentAndroidViewViewOnClickListener.setValue(viewmodel);
                    // read viewmodel::ClickGoodsField
                    viewmodelClickGoodsFieldAndroidViewViewOnClickListener = (mViewmodelClickGoodsFieldAndroidViewViewOnClickListener == null) ? (mViewmodelClickGoodsFieldAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelClickGoodsFieldAndroidViewViewOnClickListener;
                    viewmodelClickGoodsFieldAndroidViewViewOnClickListener = viewmodelClickGoodsFieldAndroidViewViewOnClickListener.setValue(viewmodel);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // If the view model is null, both locals stay null and both views lose their click
            // listeners.
            this.mboundView2.setOnClickListener(viewmodelClickGoodsFieldAndroidViewViewOnClickListener);
            // Taps on tvContent go to clickTextContent, while taps on mboundView2 go to
            // clickGoodsField through the separate OnClickListenerImpl1.
            this.tvContent.setOnClickListener(viewmodelClickTextContentAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ViewmodelGoodsFieldLocalizeGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, labelContent);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.fragment.LabelTextSourceNormalViewModel value;
        public OnClickListenerImpl setValue(com.symenex.gprinter.ui.fragment.LabelTextSourceNormalViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the binding clear the listener with the
            // same call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the tapped view to clickTextContent on the stored view model.
            this.value.clickTextContent(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.fragment.LabelTextSourceNormalViewModel value;
        public OnClickListenerImpl1 setValue(com.symenex.gprinter.ui.fragment.LabelTextSourceNormalViewModel value) {
            this.value = value;
            // Same null rule as OnClickListenerImpl, but for the goods-field target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the tapped view to clickGoodsField on the stored view model.
            this.value.clickGoodsField(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.goodsFieldLocalize
        flag 1 (0x2L): label
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}

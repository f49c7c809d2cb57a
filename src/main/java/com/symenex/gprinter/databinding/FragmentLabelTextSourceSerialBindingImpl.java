/*
 * Binds a label's content, increment, prefix and suffix into four text views, and wires four
 * clickable rows to handlers on the view model. setLabel and setViewmodel store the new object,
 * set a dirty bit and ask for a rebind. executeBindings later takes and clears those bits under a
 * lock and refreshes only the views whose source changed: label changes update the texts, view
 * model changes re-attach the click listeners, and a full invalidation does both. The four nested
 * listener classes each hold one view model and forward a click to one of its methods; they are
 * created once and then re-pointed on each rebind.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLabelTextSourceSerialBindingImpl extends FragmentLabelTextSourceSerialBinding {

    /**
     * Both stay null because the layout has no included layouts and no extra id-only views, so
     * every bound view comes through the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The fields follow the bindings array: indices 1, 3, 5 and 7 are the clickable rows, and the
     * even index after each is its paired text view, showing content, increment, prefix and suffix
     * in that order.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private OnClickListenerImpl mViewmodelClickSerialIncrementAndroidViewViewOnClickListener;
    /**
     * These start null and are created on the first rebind that has a view model; later rebinds
     * reuse the same instances and only change the view model they forward to.
     */
    private OnClickListenerImpl1 mViewmodelClickTextSuffixAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewmodelClickTextContentAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewmodelClickTextPrefixAndroidViewViewOnClickListener;
    // dirty flag bits: 0x1 label, 0x2 viewmodel, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects the 9 bound views of the root, indices 0 to 8, into the array that the
     * private constructor reads.
     */
    public FragmentLabelTextSourceSerialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLabelTextSourceSerialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observed fields means nothing inside the label or view model is watched,
        // which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            );
        // Each view is cast from its fixed index and its tag is cleared; a view of another type at
        // any index throws ClassCastException here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Associates the root view with this binding so that later lookups on that root return
        // this instance.
        setRootTag(root);
        // Replaces the all-bits starting value of mDirtyFlags with the single full-refresh bit and
        // schedules the first executeBindings, so the views are filled even before any label or
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs: 0x4 alone already matches both the label mask 0x5 and the
        // view model mask 0x6 in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the -1 starting value, counts as pending until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 8 and 11 are accepted; any other id leaves both fields unchanged and returns
        // false, so the caller can tell that the variable does not belong to this layout.
        if (8 == variableId) {
            setLabel((com.symenex.gprinter.entity.LabelText) variable);
        }
        else if (11 == variableId) {
            setViewmodel((com.symenex.gprinter.ui.fragment.LabelTextSourceSerialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(@Nullable com.symenex.gprinter.entity.LabelText Label) {
        // A null label is allowed; the next rebind then passes null content, prefix and suffix to
        // their text views.
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told of the change now, but the views change only when the
        // requested rebind runs executeBindings.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.symenex.gprinter.ui.fragment.LabelTextSourceSerialViewModel Viewmodel) {
        // Storing null is allowed and makes the next rebind detach all four click listeners.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Edits made inside a label or view model after it is set do not reach the views; call the
     * setter again or invalidateAll to refresh them.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock the setters use, so a setter running
        // during this pass sets a fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so that a single pass uses one label and one view model
        // even if a setter replaces them meanwhile.
        com.symenex.gprinter.entity.LabelText label = mLabel;
        com.symenex.gprinter.ui.fragment.LabelTextSourceSerialViewModel viewmodel = mViewmodel;
        java.lang.Integer labelInc = null;
        java.lang.String labelSuffix = null;
        java.lang.String labelPrefix = null;
        java.lang.String labelContent = null;
        java.lang.String labelIncText = null;
        OnClickListenerImpl viewmodelClickSerialIncrement = null;
        OnClickListenerImpl1 viewmodelClickTextSuffix = null;
        OnClickListenerImpl2 viewmodelClickTextContent = null;
        OnClickListenerImpl3 viewmodelClickTextPrefix = null;

        // Mask 0x5 matches the label bit or the full-refresh bit; with a null label all four
        // values stay null before conversion.
        if ((dirtyFlags & 0x5L) != 0) {

                if (label != null) {
                    // read label.inc
                    labelInc = label.getInc();
                    // read label.suffix
                    labelSuffix = label.getSuffix();
                    // read label.prefix
                    labelPrefix = label.getPrefix();
                    // read label.content
                    labelContent = label.getContent();
                }

                // a missing increment is shown as 0
                labelIncText = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(labelInc));
        }
        // Mask 0x6 matches the view model bit or the full-refresh bit. Example: after setViewmodel
        // alone the flags are 0x2, so the listener blocks run and the label texts are left
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel::clickSerialIncrement
                    viewmodelClickSerialIncrement = (((mViewmodelClickSerialIncrementAndroidViewViewOnClickListener == null) ? (mViewmodelClickSerialIncrementAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelClickSerialIncrementAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::clickTextSuffix
                    viewmodelClickTextSuffix = (((mViewmodelClickTextSuffixAndroidViewViewOnClickListener == null) ? (mViewmodelClickTextSuffixAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelClickTextSuffixAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::clickTextContent
                    viewmodelClickTextContent = (((mViewmodelClickTextContentAndroidViewViewOnClickListener == null) ? (mViewmodelClickTextContentAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewmodelClickTextContentAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::clickTextPrefix
                    viewmodelClickTextPrefix = (((mViewmodelClickTextPrefixAndroidViewViewOnClickListener == null) ? (mViewmodelClickTextPrefixAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewmodelClickTextPrefixAndroidViewViewOnClickListener).setValue(viewmodel));
                }
        }
        // When the view model is null the locals are still null here, so every row's listener is
        // cleared rather than left pointing at the old view model.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setOnClickListener(viewmodelClickTextContent);
            this.mboundView3.setOnClickListener(viewmodelClickSerialIncrement);
            this.mboundView5.setOnClickListener(viewmodelClickTextPrefix);
            this.mboundView7.setOnClickListener(viewmodelClickTextSuffix);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, labelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, labelIncText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, labelPrefix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, labelSuffix);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.fragment.LabelTextSourceSerialViewModel value;
        /**
         * Returns null for a null view model so that the caller attaches no listener; otherwise it
         * returns this same instance, now forwarding to the new view model.
         */
        public OnClickListenerImpl setValue(com.symenex.gprinter.ui.fragment.LabelTextSourceSerialViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged. An instance is attached only after
            // setValue returned it, which needs a non-null view model at that time.
            this.value.clickSerialIncrement(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to clickTextSuffix.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.fragment.LabelTextSourceSerialViewModel value;
        public OnClickListenerImpl1 setValue(com.symenex.gprinter.ui.fragment.LabelTextSourceSerialViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickTextSuffix(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to clickTextContent.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.fragment.LabelTextSourceSerialViewModel value;
        public OnClickListenerImpl2 setValue(com.symenex.gprinter.ui.fragment.LabelTextSourceSerialViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickTextContent(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to clickTextPrefix.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.fragment.LabelTextSourceSerialViewModel value;
        public OnClickListenerImpl3 setValue(com.symenex.gprinter.ui.fragment.LabelTextSourceSerialViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickTextPrefix(arg0); 
        }
    }
}

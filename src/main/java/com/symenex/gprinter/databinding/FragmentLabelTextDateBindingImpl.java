/*
 * Binds a label-date editing layout to a LabelDate entity and a LabelTextDateViewModel. Setters
 * and observable-field callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, reads only the values the set bits cover, and writes them
 * into the checkbox, the text views and the click listeners. The view model's datePattern and
 * dateContent observables are registered under local ids 0 and 1, so their changes come back
 * through onFieldChange. Clicks on the two offset image views arrive at _internalCallbackOnClick,
 * which forwards a step of -1 or +1 to the view model.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.gprinter.R;

/**
 * Implements the callback listener interface so the two offset callbacks built in the constructor
 * can call back into _internalCallbackOnClick with their source id.
 */
public class FragmentLabelTextDateBindingImpl extends FragmentLabelTextDateBinding implements com.symenex.gprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression. The values are their slots in the
        // bindings array, after the root and the six bound views, which is why mapBindings is
        // asked for 10 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_date_format, 7);
        sViewsWithIds.put(R.id.layout_date_time, 8);
        sViewsWithIds.put(R.id.layout_date_offset, 9);
    }
    /**
     * Root LinearLayout taken from bindings slot 0; the constructor only clears its tag.
     */
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    /**
     * Click callbacks for the decrease view (source id 1) and the increase view (source id 2).
     * executeBindings attaches them only when the 0x10 bit is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    /**
     * Cached listener objects, created on first need and re-pointed at the current view model by
     * setValue on each rebind that touches the view model, so no new object is allocated per
     * rebind.
     */
    private com.symenex.gprinter.databinding.FragmentLabelTextDateBindingImpl.OnClickListenerImpl1 mViewmodelClickDateFormatAndroidViewViewOnClickListener;
    private com.symenex.gprinter.databinding.FragmentLabelTextDateBindingImpl.OnClickListenerImpl mViewmodelClickDateTimeAndroidViewViewOnClickListener;

    public FragmentLabelTextDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 10-slot array holding the root at 0, the bound views at 1 to 6 and
        // the id-only views at 7 to 9. The private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLabelTextDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can register, matching local ids 0
        // and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            );
        // Each bound view's tag is reset to null once mapBindings has placed that view in the
        // array.
        this.autoUpdate.setTag(null);
        this.dateFormat.setTag(null);
        this.dateTime.setTag(null);
        this.etOffset.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.offsetDecrease.setTag(null);
        this.offsetIncrease.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 2);
        // This runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by 0x10 before the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x10, so a full invalidation refreshes
                // every view. It also attaches the offset callbacks, which no other bit does.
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
        // Only the two variable ids this layout declares are accepted; any other id leaves the
        // binding unchanged and returns false.
        if (8 == variableId) {
            setLabel((com.symenex.gprinter.entity.LabelDate) variable);
        }
        else if (11 == variableId) {
            setViewmodel((com.symenex.gprinter.ui.fragment.LabelTextDateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable com.symenex.gprinter.entity.LabelDate Label) {
        // The field is written before the lock is taken; only the dirty bit is guarded.
        // notifyPropertyChanged(8) informs callbacks registered on this binding, and requestRebind
        // schedules executeBindings.
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.symenex.gprinter.ui.fragment.LabelTextDateViewModel Viewmodel) {
        // Same steps as setLabel, using bit 0x8 and property id 11.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings: 0 for
        // datePattern, 1 for dateContent. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelDatePattern((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelDateContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelDatePattern(androidx.databinding.ObservableField<java.lang.String> ViewmodelDatePattern, int fieldId) {
        // Only a whole-object change (fieldId 0) is recorded; any other property id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDateContent(androidx.databinding.ObservableField<java.lang.String> ViewmodelDateContent, int fieldId) {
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
        // The bits are copied and cleared in one locked step. A change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so a setter running at the same time cannot
        // swap them mid-pass.
        com.symenex.gprinter.entity.LabelDate label = mLabel;
        com.symenex.gprinter.ui.fragment.LabelTextDateViewModel viewmodel = mViewmodel;
        boolean viewmodelAutoUpdate = false;
        String labelOffsetInt = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelDatePattern = null;
        java.lang.String viewmodelDateContentGet = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewmodelAutoUpdateAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        int labelOffset = 0;
        java.lang.String viewmodelDatePatternGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelDateContent = null;
        java.lang.String stringValueOfLabelOffset = null;
        com.symenex.gprinter.databinding.FragmentLabelTextDateBindingImpl.OnClickListenerImpl viewmodelClickDateTimeAndroidViewViewOnClickListener = null;
        com.symenex.gprinter.databinding.FragmentLabelTextDateBindingImpl.OnClickListenerImpl1 viewmodelClickDateFormatAndroidViewViewOnClickListener = null;
        java.lang.String stringValueOfLabelOffsetEtOffsetResourcesGetStringR_StringPrintDateDay = null;

        // 0x14 is the label bit (0x4) plus the full-refresh bit (0x10). With a null label the
        // defaults stay: checkbox unchecked and offset 0.
        if ((dirtyFlags & 0x14L) != 0) {



                // The offset text is the number followed by the print_date_day string resource.
                // For offset 3 it is "3" followed by that string; for a null label it is "0"
                // followed by it.
                if (label != null) {
                    // read label.autoUpdate
                    viewmodelAutoUpdate = label.isAutoUpdate();
                    // read label.offset
                    labelOffset = label.getOffset();
                }


                // read String.valueOf(label.offset)
                stringValueOfLabelOffset = java.lang.String.valueOf(labelOffset);
                // read etOffset.getResources().getString(R.string.print_date_day)
                stringValueOfLabelOffsetEtOffsetResourcesGetStringR_StringPrintDateDay = etOffset.getResources().getString(R.string.print_date_day);


                // read String.valueOf(label.offset) + etOffset.getResources().getString(R.string.print_date_day)
                labelOffsetInt = stringValueOfLabelOffset + stringValueOfLabelOffsetEtOffsetResourcesGetStringR_StringPrintDateDay;
        }
        // 0x1b combines datePattern (0x1), dateContent (0x2), the view model (0x8) and full
        // refresh (0x10). The nested checks then narrow the work to the parts whose bits are set.
        if ((dirtyFlags & 0x1bL) != 0) {
































                // 0x18 is the view-model bit plus full refresh. With a null view model all three
                // listeners stay null, so the later writes remove any listeners the views had.
                if ((dirtyFlags & 0x18L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel::clickDateTime
                            viewmodelClickDateTimeAndroidViewViewOnClickListener = (((mViewmodelClickDateTimeAndroidViewViewOnClickListener == null) ? (mViewmodelClickDateTimeAndroidViewViewOnClickListener = new com.symenex.gprinter.databinding.FragmentLabelTextDateBindingImpl.OnClickListenerImpl()) : mViewmodelClickDateTimeAndroidViewViewOnClickListener).setValue(viewmodel));
                            // read viewmodel::clickDateFormat
                            viewmodelClickDateFormatAndroidViewViewOnClickListener = (((mViewmodelClickDateFormatAndroidViewViewOnClickListener == null) ? (mViewmodelClickDateFormatAndroidViewViewOnClickListener = new com.symenex.gprinter.databinding.FragmentLabelTextDateBindingImpl.OnClickListenerImpl1()) : mViewmodelClickDateFormatAndroidViewViewOnClickListener).setValue(viewmodel));
                            // read viewmodel::onDateAutoUpdateChanged
                            viewmodelAutoUpdateAndroidWidgetCompoundButtonOnCheckedChangeListener = viewmodel.getOnDateAutoUpdateChanged();
                        }
                }
                // Reached when datePattern changed or the view model was replaced. The observable
                // is fetched again because a new view model brings a different field object.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.datePattern
                            viewmodelDatePattern = viewmodel.getDatePattern();
                        }
                        // Registering under local id 0 replaces any earlier registration for that
                        // id, so the binding stops listening to an old view model's field; a null
                        // observable just drops the listener.
                        updateRegistration(0, viewmodelDatePattern);


                        if (viewmodelDatePattern != null) {
                            // read viewmodel.datePattern.get()
                            viewmodelDatePatternGet = viewmodelDatePattern.get();
                        }
                }
                // Same steps as for datePattern, using local id 1 and the 0x2 bit.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.dateContent
                            viewmodelDateContent = viewmodel.getDateContent();
                        }
                        updateRegistration(1, viewmodelDateContent);


                        if (viewmodelDateContent != null) {
                            // read viewmodel.dateContent.get()
                            viewmodelDateContentGet = viewmodelDateContent.get();
                        }
                }
        }
        // The checkbox state and the offset text are written only when the label bit or the
        // full-refresh bit is set.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoUpdate, viewmodelAutoUpdate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etOffset, labelOffsetInt);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The inverse listener is null, so the checkbox does not write its state back into the
            // label. Checked changes reach only the view model's own OnCheckedChangeListener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.autoUpdate, viewmodelAutoUpdateAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            this.dateFormat.setOnClickListener(viewmodelClickDateFormatAndroidViewViewOnClickListener);
            this.dateTime.setOnClickListener(viewmodelClickDateTimeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateFormat, viewmodelDatePatternGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTime, viewmodelDateContentGet);
        }
        // Only a full refresh attaches the offset callbacks. They need no variable here because
        // they look up the view model when clicked.
        if ((dirtyFlags & 0x10L) != 0) {

            this.offsetDecrease.setOnClickListener(mCallback17);
            this.offsetIncrease.setOnClickListener(mCallback16);
        }
    }
    /**
     * sourceId is the id given to each callback in the constructor; the clicked view is passed
     * through to the view model unchanged.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.symenex.gprinter.ui.fragment.LabelTextDateViewModel viewmodel = mViewmodel;



        // mViewmodel is read once above, so the null check and the call use the same reference.
        // With no view model a click does nothing, and any other source id is ignored.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.clickDateOffset(callbackArg_0, -1);
                }
                break;
            }
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.clickDateOffset(callbackArg_0, +1);
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.datePattern
        flag 1 (0x2L): viewmodel.dateContent
        flag 2 (0x4L): label
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * The view model whose clickDateFormat runs on click, replaced on each rebind through
         * setValue.
         */
        private com.symenex.gprinter.ui.fragment.LabelTextDateViewModel value;
        /**
         * Returning null for a null view model makes the caller attach no listener, so onClick
         * never runs against a null value.
         */
        public OnClickListenerImpl1 setValue(com.symenex.gprinter.ui.fragment.LabelTextDateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickDateFormat(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl1, but forwarding clicks to clickDateTime.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.fragment.LabelTextDateViewModel value;
        public OnClickListenerImpl setValue(com.symenex.gprinter.ui.fragment.LabelTextDateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickDateTime(arg0);
        }
    }
}

/*
 * Fills the barcode-type layout's views from the bindings array, records which variable changed as
 * bits in mDirtyFlags, and later pushes the label's values into the views and the view model's
 * listeners onto them. setLabel sets bit 0x1, setViewmodel sets 0x2, and invalidateAll sets 0x4.
 * executeBindings takes and clears the mask under a lock and then runs only the update blocks
 * whose bits are present. Label data and view-model data are therefore refreshed independently.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;

public class FragmentLabelBarcodeTypeBindingImpl extends FragmentLabelBarcodeTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // textSize is the one view found by id rather than by binding tag; mapping it to slot 7
        // makes mapBindings place it at bindings[7].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textSize, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows label.encodeType and forwards clicks to the view model's clickBarcodeType.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private OnClickListenerImpl mViewmodelClickBarcodeTypeAndroidViewViewOnClickListener;

    public FragmentLabelBarcodeTypeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 8 slots, so the indices 0 to 7 used in the next constructor must
        // match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLabelBarcodeTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which fits onFieldChange below ignoring every field change; the
        // bindings indices select each view, e.g. slot 6 is barcodeWidthFree and slot 5 is
        // barcodeWidthStrict.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[4]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag that mapBindings used to find each bound view; textSize is skipped
        // because it was found by id.
        this.barcodeWidthFree.setTag(null);
        this.barcodeWidthStrict.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.radioWidthMode.setTag(null);
        this.seekbar.setTag(null);
        this.tvFontSize.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even if no variable
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 falls inside both masks tested later (0x5 and 0x6),
                // so one flag forces both the label block and the view-model block.
                mDirtyFlags = 0x4L;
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
        // Variable id 8 goes to setLabel and 11 to setViewmodel; any other id returns false to
        // tell the caller it was not handled here.
        if (8 == variableId) {
            setLabel((com.symenex.gprinter.entity.LabelBarcode) variable);
        }
        else if (11 == variableId) {
            setViewmodel((com.symenex.gprinter.ui.fragment.LabelBarcodeTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(@Nullable com.symenex.gprinter.entity.LabelBarcode Label) {
        this.mLabel = Label;
        synchronized(this) {
            // Only bit 0x1 is added, so the next rebind touches the label-driven views and leaves
            // the listeners alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls can be merged into one pass.
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.symenex.gprinter.ui.fragment.LabelBarcodeTypeViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so edits made inside a LabelBarcode after setLabel
        // do not reach the views until setLabel or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step, so a setter that runs during this pass
        // sets a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfFontSize = null;
        androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged viewModelOnTextSizeChangedCom = null;
        android.widget.RadioGroup.OnCheckedChangeListener viewModelOnBarcodeWidthTypeChangedRad = null;
        // Reads each variable once so the whole pass works on a single consistent pair of values.
        com.symenex.gprinter.entity.LabelBarcode label = mLabel;
        com.symenex.gprinter.ui.fragment.LabelBarcodeTypeViewModel viewmodel = mViewmodel;
        boolean labelStrictWidthScaleBoolean = false;
        int viewmodelTextSizeProgress = 0;
        boolean labelGetStrictWidthScaleBoolean = false;
        java.lang.String labelEncodeType = null;
        OnClickListenerImpl viewmodelClickBarcodeTypeAndroidViewViewOnClickListener = null;
        int labelFontSize = 0;

        // 0x5 means the label changed or everything was invalidated; for example, a setViewmodel
        // call alone yields 0x2, so this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null label the defaults stay in place: encodeType null, strictWidthScale
                // false and fontSize 0. The free button ends up checked, the strict button
                // unchecked and tvFontSize shows "0".
                if (label != null) {
                    // read label.encodeType
                    labelEncodeType = label.getEncodeType();
                    // read label.strictWidthScale
                    labelGetStrictWidthScaleBoolean = label.getStrictWidthScale();
                    // read label.fontSize
                    labelFontSize = label.getFontSize();
                }


                // read !label.getStrictWidthScale()
                labelStrictWidthScaleBoolean = !labelGetStrictWidthScaleBoolean;
                // read String.valueOf(label.fontSize)
                stringValueOfFontSize = java.lang.String.valueOf(labelFontSize);
        }
        // 0x6 means the view model changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model every listener stays null and progress stays 0, so the
                // views below lose any listener attached by an earlier pass.
                if (viewmodel != null) {
                    // read viewmodel.clickBarcodeType(android.view.View)
                    viewmodelClickBarcodeTypeAndroidViewViewOnClickListener = (((mViewmodelClickBarcodeTypeAndroidViewViewOnClickListener == null) ? (mViewmodelClickBarcodeTypeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelClickBarcodeTypeAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel.textSizeProgress
                    viewmodelTextSizeProgress = viewmodel.getTextSizeProgress();
                    // read viewmodel.onBarcodeWidthTypeChanged
                    viewModelOnBarcodeWidthTypeChangedRad = viewmodel.getOnBarcodeWidthTypeChanged();
                    // read viewmodel.onTextSizeChanged
                    viewModelOnTextSizeChangedCom = viewmodel.getOnTextSizeChanged();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The two radio buttons always receive opposite states, both derived from the one
            // strictWidthScale value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.barcodeWidthFree, labelStrictWidthScaleBoolean);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.barcodeWidthStrict, labelGetStrictWidthScaleBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, labelEncodeType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFontSize, stringValueOfFontSize);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setOnClickListener(viewmodelClickBarcodeTypeAndroidViewViewOnClickListener);
            // The inverse listener is null, so a checked change goes only to the view model's
            // listener and is never written back to the label by this binding.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioWidthMode, viewModelOnBarcodeWidthTypeChangedRad, (androidx.databinding.InverseBindingListener)null);
            // The seekbar position comes from viewmodel.textSizeProgress, not from label.fontSize.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbar, viewmodelTextSizeProgress);
            // Only the progress-changed callback is wired; start- and stop-tracking callbacks and
            // the inverse listener are passed as null.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekbar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, viewModelOnTextSizeChangedCom, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model whose clickBarcodeType receives each click.
         */
        private com.symenex.gprinter.ui.fragment.LabelBarcodeTypeViewModel value;
        public OnClickListenerImpl setValue(com.symenex.gprinter.ui.fragment.LabelBarcodeTypeViewModel value) {
            this.value = value;
            // Returning null for a null model means setOnClickListener later receives null and the
            // text view stops responding to clicks.
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the model.
            this.value.clickBarcodeType(arg0);
        }
    }
}

/*
 * Turns a label's line and letter spacing into two seek bar positions and two one-decimal
 * readouts, hides both spacing rows for date labels, and attaches the view model's progress
 * callbacks to the bars. setLabel and setViewmodel record a dirty bit and request a rebind.
 * executeBindings then takes and clears the bits under a lock and refreshes the label-driven
 * views, the view-model-driven listeners, or both after invalidateAll. The label is read directly
 * rather than observed, so edits inside it show only after another setLabel or invalidateAll.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.gprinter.entity.LabelDate;

import java.util.Locale;

public class FragmentLabelTextSpaceBindingImpl extends FragmentLabelTextSpaceBinding {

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
    // dirty flag bits: 0x1 label, 0x2 viewmodel, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public FragmentLabelTextSpaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 7 views, indices 0 to 6; index 0 is the root layout kept only in
        // this class, and the rest go to the named fields of the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLabelTextSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This index order must match the parent constructor's parameters: letter row 1, line row
        // 4, letter bar 2, line bar 5, letter text 3, line text 6.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.layoutLetterSpace.setTag(null);
        this.layoutLineSpace.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekBarLetterSpace.setTag(null);
        this.seekBarLineSpace.setTag(null);
        this.tvLetterSpace.setTag(null);
        this.tvLineSpace.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which both masks 0x5 and 0x6 in executeBindings match, so one
                // full pass refreshes everything.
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
        // Ids 8 and 11 are the only ones handled; any other id returns false and changes no state.
        if (8 == variableId) {
            setLabel((com.symenex.gprinter.entity.LabelText) variable);
        }
        else if (11 == variableId) {
            setViewmodel((com.symenex.gprinter.ui.fragment.LabelTextSpaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(@Nullable com.symenex.gprinter.entity.LabelText Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.symenex.gprinter.ui.fragment.LabelTextSpaceViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the setters' lock keeps any bit set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symenex.gprinter.entity.LabelText label = mLabel;
        com.symenex.gprinter.ui.fragment.LabelTextSpaceViewModel viewmodel = mViewmodel;
        androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged viewmodelOnLetterSpaceChanged = null;
        androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged viewmodelOnLineSpaceChanged = null;
        java.lang.String labelLetterSpaceText = null;
        java.lang.String labelLineSpaceText = null;
        float labelLineSpace = 0.0f;
        float labelLetterSpace = 0.0f;
        int letterSpaceProgress = 0;
        int lineSpaceProgress = 0;
        int viewBooleanVISIBLEViewGONE = 0;

        // Runs for a label change or a full refresh. With a null label the instanceof test is
        // false, both spacings stay 0.0, the rows stay visible, both texts read 0.0, letter
        // progress is 0, and line progress is (0 - 0.5) * 50 = -25.
        if ((dirtyFlags & 0x5L) != 0) {

                    // is label instanceof LabelDate
                    boolean labelInstanceOfLabelDate = label instanceof LabelDate;
                    if (labelInstanceOfLabelDate) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }

                    if (label != null) {
                        // read label.lineSpace
                        labelLineSpace = label.getLineSpace();
                        // read label.letterSpace
                        labelLetterSpace = label.getLetterSpace();
                    }

                // date labels hide the spacing controls
                viewBooleanVISIBLEViewGONE = ((labelInstanceOfLabelDate) ? (8) : (0));
                // read String.format(Locale.US, "%.1f", label.lineSpace)
                labelLineSpaceText = String.format(Locale.US, "%.1f", labelLineSpace);
                // read String.format(Locale.US, "%.1f", label.letterSpace)
                labelLetterSpaceText = String.format(Locale.US, "%.1f", labelLetterSpace);
                // seek bar steps of 1/50; the line space bar starts at 0.5
                lineSpaceProgress = (int) ((labelLineSpace - 0.5f) * 50f);
                // Worked numbers: a line space of 1.5 gives (1.5 - 0.5) * 50 = 50, and a letter
                // space of 0.5 gives 25. The cast truncates toward zero, so a line space of 0.51
                // still lands on 0.
                letterSpaceProgress = (int) (labelLetterSpace * 50f);
        }
        // A null view model leaves both callbacks null, and those nulls are then passed to the
        // adapter for both bars.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.OnLetterSpaceChanged
                    viewmodelOnLetterSpaceChanged = viewmodel.getOnLetterSpaceChanged();
                    // read viewmodel.OnLineSpaceChanged
                    viewmodelOnLineSpaceChanged = viewmodel.getOnLineSpaceChanged();
                }
        }
        // The texts were formatted with Locale.US, so a value such as 1.5 reads 1.5 even where the
        // device locale uses a comma.
        if ((dirtyFlags & 0x5L) != 0) {

            // Both rows share one visibility value, so they always appear or disappear together.
            this.layoutLetterSpace.setVisibility(viewBooleanVISIBLEViewGONE);
            this.layoutLineSpace.setVisibility(viewBooleanVISIBLEViewGONE);
            // On the first pass these run before the callbacks are attached, so the starting
            // positions reach no callback. On later label-only changes the attached callbacks see
            // these updates with fromUser false.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarLetterSpace, letterSpaceProgress);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarLineSpace, lineSpaceProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLetterSpace, labelLetterSpaceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLineSpace, labelLineSpaceText);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only the progress callback is wired. Start, stop and the inverse listener are null,
            // so no two-way binding writes the bar position back into the label.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBarLetterSpace, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, viewmodelOnLetterSpaceChanged, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBarLineSpace, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, viewmodelOnLineSpaceChanged, (androidx.databinding.InverseBindingListener)null);
        }
    }
}

/*
 * Keeps the shape style views in step with a LabelShape and a LabelShapeStyleViewModel. Each
 * setter stores its variable, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object lock and refreshes only the views tied to the
 * changed variable. A label change writes border width, dotted space and radius into the three
 * seek bars and their text views and sets the two fill buttons; a view model change installs the
 * four change listeners. invalidateAll sets a bit that both masks match, so the first pass writes
 * everything.
 */
package com.symenex.gprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import com.symenex.gprinter.R;

@SuppressWarnings("unchecked")
public class FragmentLabelShapeStyleBindingImpl extends FragmentLabelShapeStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Lists the three rows that carry ids but no expressions, at slots 10 to 12; mapBindings
        // fills them by id, while slots 0 to 9 come from the views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_dash, 10);
        sViewsWithIds.put(R.id.layout_line_width, 11);
        sViewsWithIds.put(R.id.layout_radius, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags: 0x1 label, 0x2 viewmodel, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * 13 is one more than the highest slot in use, 12.
     */
    public FragmentLabelShapeStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its view type in the base constructor's parameter order, for example
     * slot 4 becomes seekBarDash and slot 8 seekBarRadius. An index and its parameter position
     * must therefore change together.
     */
    private FragmentLabelShapeStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that located the bound views; the three rows found by id keep theirs.
        this.mboundView0.setTag(null);
        this.radioWidthMode.setTag(null);
        this.seekBarDash.setTag(null);
        this.seekBarRadius.setTag(null);
        this.seekBarWidth.setTag(null);
        this.shapeFill.setTag(null);
        this.shapeFillNone.setTag(null);
        this.tvDash.setTag(null);
        this.tvLineWidth.setTag(null);
        this.tvRadius.setTag(null);
        // Records this binding on the root so a later lookup from that view finds it.
        setRootTag(root);
        // Runs even though mDirtyFlags already starts at -1, and it schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone satisfies both the 0x5 label mask and the 0x6
                // view model mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this is true from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the "label" variable id, 11 the "viewmodel" variable id
        if (8 == variableId) {
            setLabel((com.symenex.gprinter.entity.LabelShape) variable);
        }
        else if (11 == variableId) {
            setViewmodel((com.symenex.gprinter.ui.viewmodel.LabelShapeStyleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before the flag is set, so the pending pass reads the new value; null is
     * allowed.
     */
    public void setLabel(@Nullable com.symenex.gprinter.entity.LabelShape Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.symenex.gprinter.ui.viewmodel.LabelShapeStyleViewModel Viewmodel) {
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
        // Taking and clearing the flags together means a setter that runs during this pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String labelDottedSpaceJavaLangStringLabelGetDottedSpace = null;
        boolean labelFill = false;
        int labelBorderWidth = 0;
        boolean labelFillBoolean0 = false;
        java.lang.String labelRadiusJavaLangStringLabelGetRadius = null;
        com.symenex.gprinter.entity.LabelShape label = mLabel;
        java.lang.String labelBorderWidthJavaLangStringLabelGetBorderWidth = null;
        int labelRadius = 0;
        int labelDottedSpace = 0;
        com.symenex.gprinter.ui.viewmodel.LabelShapeStyleViewModel viewmodel = mViewmodel;
        SeekBarBindingAdapter.OnProgressChanged viewmodelGetOnBorderDashChanged = null;
        android.widget.RadioGroup.OnCheckedChangeListener viewmodelGetOnShapeStyleChanged = null;
        SeekBarBindingAdapter.OnProgressChanged viewmodelGetOnBorderWidthChanged = null;
        SeekBarBindingAdapter.OnProgressChanged viewmodelGetOnBorderRadiusChanged = null;

        // With a null label every value stays 0 or false, so the text views show "0", the seek
        // bars go to 0 and shapeFillNone ends checked.
        if ((dirtyFlags & 0x5L) != 0) {

                if (label != null) {
                    // read label.borderWidth
                    labelBorderWidth = label.getBorderWidth();
                    // read label.dottedSpace
                    labelDottedSpace = label.getDottedSpace();
                    // read label.fill
                    labelFill = label.isFill();
                    // read label.radius
                    labelRadius = label.getRadius();
                }

                // read String.valueOf(label.borderWidth)
                labelBorderWidthJavaLangStringLabelGetBorderWidth = java.lang.String.valueOf(labelBorderWidth);
                // read String.valueOf(label.dottedSpace)
                labelDottedSpaceJavaLangStringLabelGetDottedSpace = java.lang.String.valueOf(labelDottedSpace);
            // read !label.fill
            labelFillBoolean0 = !labelFill;
                // read String.valueOf(label.radius)
                labelRadiusJavaLangStringLabelGetRadius = java.lang.String.valueOf(labelRadius);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null view model all four listeners stay null, so the views are left with
                // no change listener.
                if (viewmodel != null) {
                    // read viewmodel::getOnBorderDashChanged
                    viewmodelGetOnBorderDashChanged = viewmodel.getOnBorderDashChanged();
                    // read viewmodel::getOnShapeStyleChanged
                    viewmodelGetOnShapeStyleChanged = viewmodel.getOnShapeStyleChanged();
                    // read viewmodel::getOnBorderRadiusChanged
                    viewmodelGetOnBorderRadiusChanged = viewmodel.getOnBorderRadiusChanged();
                    // read viewmodel::getOnBorderWidthChanged
                    viewmodelGetOnBorderWidthChanged = viewmodel.getOnBorderWidthChanged();
                }
        }
        // Runs before the progress writes, so on a pass that touches both groups the seek bars
        // already hold the view model's listeners when their progress is set.
        if ((dirtyFlags & 0x6L) != 0) {

            RadioGroupBindingAdapter.setListeners(this.radioWidthMode, viewmodelGetOnShapeStyleChanged, null);
            // Only the progress callback is passed; the start tracking, stop tracking and two-way
            // attribute listeners are null.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBarDash, null, null, viewmodelGetOnBorderDashChanged, null);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBarRadius, null, null, viewmodelGetOnBorderRadiusChanged, null);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBarWidth, null, null, viewmodelGetOnBorderWidthChanged, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The adapter skips setProgress when the bar already shows the value, so a pass with
            // unchanged numbers causes no progress event.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarDash, labelDottedSpace);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarRadius, labelRadius);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarWidth, labelBorderWidth);
            // The two buttons always get opposite states: fill true checks shapeFill and unchecks
            // shapeFillNone.
            CompoundButtonBindingAdapter.setChecked(this.shapeFill, labelFill);
            CompoundButtonBindingAdapter.setChecked(this.shapeFillNone, labelFillBoolean0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDash, labelDottedSpaceJavaLangStringLabelGetDottedSpace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLineWidth, labelBorderWidthJavaLangStringLabelGetBorderWidth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRadius, labelRadiusJavaLangStringLabelGetRadius);
        }
    }
}

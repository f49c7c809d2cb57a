/*
 * Keeps the shape type radio group in step with a LabelShape and a LabelShapeTypeViewModel. The
 * setters OR a bit into mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits, then updates the buttons for a label change or reinstalls the group's listener for a view
 * model change. The shape's integer type picks the button: 5 checks the line, 1 or 2 the oval, 3
 * or 4 the rectangle, and any other value none.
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

@SuppressWarnings("unchecked")
public class FragmentLabelShapeTypeBindingImpl extends FragmentLabelShapeTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The radio group has no public field; it is kept here so executeBindings can install the type
     * listener on it.
     */
    @NonNull
    private final android.widget.RadioGroup mboundView1;

    public FragmentLabelShapeTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the group, and 2 to 4 the buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLabelShapeTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The buttons are not in slot order: slot 2 is the line, slot 4 the oval and slot 3 the
        // rectangle.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioGroup) bindings[1];
        this.mboundView1.setTag(null);
        this.shapeLine.setTag(null);
        this.shapeOval.setTag(null);
        this.shapeRect.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both the 0x5 and 0x6 masks, so every binding is rewritten.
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
        // Returns false for any other id; a value of the wrong type fails the cast.
        boolean variableSet = true;
        // 8 is the "label" variable id, 11 the "viewmodel" variable id
        if (8 == variableId) {
            setLabel((com.symenex.gprinter.entity.LabelShape) variable);
        }
        else if (11 == variableId) {
            setViewmodel((com.symenex.gprinter.ui.viewmodel.LabelShapeTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(@Nullable com.symenex.gprinter.entity.LabelShape Label) {
        // Null is allowed and yields type 0, which checks no button.
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.symenex.gprinter.ui.viewmodel.LabelShapeTypeViewModel Viewmodel) {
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
        // The snapshot and the clear happen together, so a setter running during the pass flags
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean labelShapTypeLine = false;
        boolean labelShapTypeRect = false;
        boolean labelShapTypeOval = false;
        boolean labelShapType4 = false;
        boolean labelShapType2 = false;
        boolean shapeOvalChecked = false;
        boolean shapeRectChecked = false;
        com.symenex.gprinter.ui.viewmodel.LabelShapeTypeViewModel viewmodel = mViewmodel;
        android.widget.RadioGroup.OnCheckedChangeListener viewmodelGetOnShapeTypeChanged = null;
        com.symenex.gprinter.entity.LabelShape label = mLabel;
        int labelShapType = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                if (label != null) {
                    // read label.shapType
                    labelShapType = label.getShapType();
                }

                // A null label leaves labelShapType at 0, so all three tests fail.
                labelShapTypeLine = labelShapType == 5;
                labelShapTypeRect = labelShapType == 3;
                labelShapTypeOval = labelShapType == 1;
            // Bits 0x8 to 0x40 live only in this local copy, never in mDirtyFlags, and pick which
            // fallback comparison runs below.
            if((dirtyFlags & 0x5L) != 0) {
                if(labelShapTypeRect) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(labelShapTypeOval) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel::getOnShapeTypeChanged
                    viewmodelGetOnShapeTypeChanged = viewmodel.getOnShapeTypeChanged();
                }
        }
        // Set only when the type is not 3; for example, type 4 sets 0x20, compares equal here and
        // still checks the rectangle.
        if ((dirtyFlags & 0x20L) != 0) {
                labelShapType4 = labelShapType == 4;
        }
        // In the same way, type 2 misses the oval test, sets 0x8 and is caught here.
        if ((dirtyFlags & 0x8L) != 0) {
                labelShapType2 = labelShapType == 2;
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // types 1 and 2 check the oval button, types 3 and 4 the rectangle button
                shapeOvalChecked = labelShapTypeOval ? true : labelShapType2;
                shapeRectChecked = labelShapTypeRect ? true : labelShapType4;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null view model installs a null listener, leaving the group with none.
            RadioGroupBindingAdapter.setListeners(this.mboundView1, viewmodelGetOnShapeTypeChanged, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The adapter writes only when the checked state differs, so unchanged buttons are not
            // touched.
            CompoundButtonBindingAdapter.setChecked(this.shapeLine, labelShapTypeLine);
            CompoundButtonBindingAdapter.setChecked(this.shapeOval, shapeOvalChecked);
            CompoundButtonBindingAdapter.setChecked(this.shapeRect, shapeRectChecked);
        }
    }
    // dirty flags: 0x1 label, 0x2 viewmodel, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

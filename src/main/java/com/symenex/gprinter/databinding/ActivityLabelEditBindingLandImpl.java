/*
 * Binds a LabelEditViewModel to a variant of the label-edit layout that has no label-size text and
 * no name container. Only labelName is watched and displayed. Bit 0x1 stands for a labelName
 * change, 0x2 for a new model and 0x4 for a full invalidation. Every bit leads to the same read
 * and text update, so the single mask 0x7 covers them all.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.gprinter.R;

public class ActivityLabelEditBindingLandImpl extends ActivityLabelEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions fill slots 2 to 6, after the root and the name text in
        // slots 0 and 1.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.label_panel, 3);
        sViewsWithIds.put(R.id.select_print_index, 4);
        sViewsWithIds.put(R.id.fragment_container, 5);
        sViewsWithIds.put(R.id.menu_tools, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLabelEditBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots, two fewer than the other implementation, because this layout
        // lacks the size text and the name container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLabelEditBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observable slot, labelName, is watched. btnLabelSize and layoutLabelName are
        // passed as null, so these parent fields stay null for this binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , null
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (com.symenex.gprinter.ui.widget.LabelPanel) bindings[3]
            , null
            , (com.symenex.gprinter.ui.widget.LabelEditToolsMenuView) bindings[6]
            , (com.symenex.gprinter.ui.widget.SelectPrintIndexView) bindings[4]
            , (com.symenex.gprinter.ui.widget.AppToolbar) bindings[2]
            );
        // Only the name text and the root carry binding tags, so only their tags are cleared.
        this.btnLabelName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidate flag and handle rebind
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With one text to refresh, a full invalidation needs only its own bit, 0x4.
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
        // As in the other implementation, only variable id 11 sets the model. Anything else
        // returns false.
        if (11 == variableId) {
            setViewmodel((com.symenex.gprinter.ui.viewmodel.LabelEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.symenex.gprinter.ui.viewmodel.LabelEditViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 falls within mask 0x7, so a new model re-reads and re-registers labelName.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only one registered. A labelSize change is never observed in this
            // variant.
            case 0 :
                return onChangeViewmodelLabelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLabelName(androidx.databinding.ObservableField<java.lang.String> ViewmodelLabelName, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-field change. Other ids return false and request no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock means a change that arrives during the
            // pass schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelLabelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelLabelName = null;
        com.symenex.gprinter.ui.viewmodel.LabelEditViewModel viewmodel = mViewmodel;

        // Any pending bit needs the same work here, so one test on 0x7 covers a name change, a new
        // model and a full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.labelName
                    viewmodelLabelName = viewmodel.getLabelName();
                }
                // Registering null when there is no model detaches the listener from the previous
                // model's field.
                updateRegistration(0, viewmodelLabelName);


                // With no model or no field, the name stays null and the text view ends up empty.
                if (viewmodelLabelName != null) {
                    // read viewmodel.labelName.get()
                    viewmodelLabelNameGet = viewmodelLabelName.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLabelName, viewmodelLabelNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

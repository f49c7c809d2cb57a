/*
 * Binds a LabelEditViewModel to the label-edit layout and shows its labelName and labelSize in two
 * TextViews. labelName is an ObservableField and labelSize is MutableLiveData. Both report changes
 * through onFieldChange, which sets bit 0x1 or 0x2, while a new model sets 0x4 and a full
 * invalidation sets 0x8. executeBindings takes and clears the bits under the lock, refreshes only
 * the text whose mask 0xd or 0xe is hit, and re-registers the observable it read. The remaining
 * views are only looked up and exposed, with no expressions.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.gprinter.R;

public class ActivityLabelEditBindingImpl extends ActivityLabelEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids have no binding expressions. They map to slots 3 to 8 of the bindings array,
        // after the root and the two text views in slots 0 to 2.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.layout_label_name, 4);
        sViewsWithIds.put(R.id.label_panel, 5);
        sViewsWithIds.put(R.id.select_print_index, 6);
        sViewsWithIds.put(R.id.fragment_container, 7);
        sViewsWithIds.put(R.id.menu_tools, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLabelEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots: the root plus the eight views passed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLabelEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of watched slots: slot 0 is labelName and slot 1 is labelSize.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (com.symenex.gprinter.ui.widget.LabelPanel) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.symenex.gprinter.ui.widget.LabelEditToolsMenuView) bindings[8]
            , (com.symenex.gprinter.ui.widget.SelectPrintIndexView) bindings[6]
            , (com.symenex.gprinter.ui.widget.AppToolbar) bindings[3]
            );
        // The two text views and the root are found through binding tags, which are cleared once
        // they are mapped.
        this.btnLabelName.setTag(null);
        this.btnLabelSize.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidate flag and handle rebind
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is in both masks 0xd and 0xe, so both texts are refreshed.
            mDirtyFlags = 0x8L;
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
        // Variable id 11 is the only one this layout accepts. Any other id returns false.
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
            // Bit 0x4 falls inside both masks, so a new model re-reads both the name and the size.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot numbers here must match the updateRegistration and
                // updateLiveDataRegistration calls in executeBindings.
                return onChangeViewmodelLabelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelLabelSize((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLabelName(androidx.databinding.ObservableField<java.lang.String> ViewmodelLabelName, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole field changed. Other ids return false and request no
            // rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelLabelSize(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLabelSize, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 makes the next pass re-read the LiveData value through mask 0xe.
                        mDirtyFlags |= 0x2L;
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
            // Taking and clearing the flags in one locked step keeps changes made during this pass
            // for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelLabelSizeGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelLabelName = null;
        com.symenex.gprinter.ui.viewmodel.LabelEditViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLabelSize = null;
        java.lang.String viewmodelLabelNameGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is labelName (0x1), the model (0x4) or a full invalidation (0x8).
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.labelName
                        viewmodelLabelName = viewmodel.getLabelName();
                    }
                    // Registering null when there is no model detaches the listener from the
                    // previous model's field.
                    updateRegistration(0, viewmodelLabelName);

                    if(viewmodelLabelName != null) {
                        // read viewmodel.labelName.get()
                        viewmodelLabelNameGet = viewmodelLabelName.get();
                    }
                }
                // 0xe is labelSize (0x2), the model or a full invalidation. A name-only change
                // (0x1) skips this block.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.labelSize
                        viewmodelLabelSize = viewmodel.getLabelSize();
                    }
                    // LiveData is observed through the lifecycle owner set on the binding. Without
                    // an owner, later values do not reach this binding, although the current value
                    // is still read below.
                    updateLiveDataRegistration(1, viewmodelLabelSize);

                    // A null model or null LiveData leaves the text null, and setText then shows
                    // it as empty.
                    if(viewmodelLabelSize != null) {
                        // read viewmodel.labelSize.getValue()
                        viewmodelLabelSizeGetValue = viewmodelLabelSize.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // This runs with the same mask as the read, so a size-only change does not reset the
            // name text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLabelName, viewmodelLabelNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLabelSize, viewmodelLabelSizeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

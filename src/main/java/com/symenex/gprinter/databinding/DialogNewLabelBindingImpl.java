/*
 * Binds the new-label dialog layout, which has no variables or expressions. The static table gives
 * four view ids their slots in the array that mapBindings fills, and the private constructor casts
 * slots 1 to 4 into the parent's view fields while keeping slot 0 as the root. The dirty flag only
 * records whether a pass is still owed: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the object's monitor.
 */
package com.symenex.gprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;

public class DialogNewLabelBindingImpl extends DialogNewLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes read in the private constructor; slot 0 is the
        // root, so mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.new_label, 1);
        sViewsWithIds.put(R.id.new_scan, 2);
        sViewsWithIds.put(R.id.new_pdf, 3);
        sViewsWithIds.put(R.id.action_scan, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogNewLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogNewLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 4 comes first and
        // slot 1 second. The 0 means no observable local fields are tracked, which is why
        // onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (com.symenex.gprinter.ui.widget.DrawableTextView) bindings[4]
            , (com.symenex.gprinter.ui.widget.DrawableTextView) bindings[1]
            , (com.symenex.gprinter.ui.widget.DrawableTextView) bindings[3]
            , (com.symenex.gprinter.ui.widget.DrawableTextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view, after the root's own tag has been
        // cleared.
        setRootTag(root);
        // The field starts with every bit set and is narrowed here to the single bit 0x1 that this
        // class uses.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to views, but clearing the flag makes hasPendingBindings return false
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

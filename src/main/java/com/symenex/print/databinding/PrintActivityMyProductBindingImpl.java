/*
 * Concrete binding for print_activity_my_product. The constructor finds the root ConstraintLayout
 * and the two id views by slot index, passes the views to the parent, stores this binding on the
 * root, and requests a first bind. The view-model is kept but never read by any expression, so a
 * bind pass only resets mDirtyFlags. All reads and writes of that field run under
 * synchronized(this), so hasPendingBindings sees a consistent value.
 */
package com.symenex.print.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symenex.print.BR;
import com.symenex.print.R;

public class PrintActivityMyProductBindingImpl extends PrintActivityMyProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, so the two ids are placed in slots 1 and 2 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.container, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public PrintActivityMyProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 3 covers the root and the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PrintActivityMyProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.symenex.base.ui.ActionBarView) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag puts this binding there, so later lookups on
        // the view find this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a rebind as pending. executeBindings does not look at which bit is set.
                mDirtyFlags = 0x2L;
        }
        // Queues executeBindings to run on a later frame.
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
        // Only the viewmodel id is accepted, and any other id makes the method return false.
        // Passing a non-BaseViewModel value fails at the cast with ClassCastException.
        if (BR.viewmodel == variableId) {
            setViewmodel((xyz.mxlei.mvvmx.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable xyz.mxlei.mvvmx.base.BaseViewModel Viewmodel) {
        // No dirty flag and no change notification, since no binding expression here depends on
        // the view-model.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views depend on any variable. Resetting the flags clears the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

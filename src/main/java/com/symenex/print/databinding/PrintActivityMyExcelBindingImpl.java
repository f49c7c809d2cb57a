/*
 * Concrete binding for print_activity_my_excel. It collects the root ConstraintLayout and the two
 * views with ids into an index array, hands the views to the parent constructor, and schedules a
 * first bind. The one variable, the view-model, is stored but no expression reads it, so
 * executeBindings only clears the dirty flags. Every access to mDirtyFlags holds
 * synchronized(this). hasPendingBindings stays true from invalidateAll until executeBindings runs.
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

public class PrintActivityMyExcelBindingImpl extends PrintActivityMyExcelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
        // slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.container, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public PrintActivityMyExcelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PrintActivityMyExcelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.symenex.base.ui.ActionBarView) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so that setRootTag can store this binding there for later lookups
        // by the library.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value only marks a rebind as pending, because executeBindings
                // ignores the bits and zeroes them.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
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
        // Any other variable id returns false, so a caller of the generic setter can tell the
        // value was not taken. A value that is not a BaseViewModel throws ClassCastException at
        // the cast.
        if (BR.viewmodel == variableId) {
            setViewmodel((xyz.mxlei.mvvmx.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable xyz.mxlei.mvvmx.base.BaseViewModel Viewmodel) {
        // Raises no dirty flag and sends no change notification, because nothing in this layout
        // reads the view-model.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply. Zeroing the flags is what makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for print_activity_excel_view. mapBindings fills a two-slot array with the root
 * LinearLayout in slot 0 and the action bar in slot 1, and the private constructor passes them to
 * the superclass. No view reads the viewmodel, so the dirty flag only marks a pending rebind:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.symenex.print.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.print.BR;
import com.symenex.print.R;

public class PrintActivityExcelViewBindingImpl extends PrintActivityExcelViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the action bar is looked up by id. The container is the root and fills slot 0
        // without an entry here.
        sViewsWithIds.put(R.id.action_bar, 1);
    }

    public PrintActivityExcelViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PrintActivityExcelViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.symenex.base.ui.ActionBarView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the root's lookup tag before setRootTag stores this binding on the root view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // runs.
                mDirtyFlags = 0x2L;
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
        // Accepts only BR.viewmodel. Other ids return false, and a value that is not a
        // BaseViewModel throws ClassCastException.
        if (BR.viewmodel == variableId) {
            setViewmodel((xyz.mxlei.mvvmx.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable xyz.mxlei.mvvmx.base.BaseViewModel Viewmodel) {
        // Stores the value without setting a dirty flag or requesting a rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound, only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

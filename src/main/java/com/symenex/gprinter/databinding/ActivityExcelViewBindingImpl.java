/*
 * Concrete binding for activity_excel_view with no bound expressions and no observed fields; it
 * only captures the root container and the toolbar found by id. setViewmodel stores the reference
 * without setting a dirty bit or requesting a rebind. executeBindings just clears the flags, so
 * nothing in the layout changes when a view model is set.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.gprinter.R;

public class ActivityExcelViewBindingImpl extends ActivityExcelViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar is found by id and goes in slot 1 of the two-slot array; slot 0 is the root
        // container.
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    /**
     * Only bit 0x2 is ever set, by invalidateAll. Starting at -1 keeps hasPendingBindings true
     * until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityExcelViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityExcelViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.symenex.gprinter.ui.widget.AppToolbar) bindings[1]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts id 11 only; other ids return false.
        boolean variableSet = true;
        // 11 is the id of the "viewmodel" variable
        if (11 == variableId) {
            setViewmodel((xyz.mxlei.mvvmx.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable xyz.mxlei.mvvmx.base.BaseViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings false after the first pass; there are no
            // views to update.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

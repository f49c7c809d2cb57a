/*
 * Concrete binding for print_activity_excel_bind_row. The public constructor has mapBindings
 * collect the root and six id-carrying views into an array, and the private constructor hands them
 * to the superclass by index. No view reads the viewmodel, so the dirty flag only records whether
 * a rebind is pending. invalidateAll sets the flag and requests a rebind, and executeBindings
 * clears it.
 */
package com.symenex.print.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.print.BR;
import com.symenex.print.R;

public class PrintActivityExcelBindRowBindingImpl extends PrintActivityExcelBindRowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so these ids
        // take slots 1 to 6, matching the casts in the private constructor.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.layout_page, 2);
        sViewsWithIds.put(R.id.tv_row, 3);
        sViewsWithIds.put(R.id.layout_list, 4);
        sViewsWithIds.put(R.id.recycle_view, 5);
        sViewsWithIds.put(R.id.ok, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public PrintActivityExcelBindRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 7: the root plus the six views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PrintActivityExcelBindRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.symenex.base.ui.ActionBarView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.Button) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag left from view lookup. setRootTag then stores this binding on the
        // root so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, which sets no view values.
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
        boolean variableSet = true;
        // Accepts only BR.viewmodel. Any other id returns false, so callers can tell the variable
        // is not in this layout. A value of the wrong type throws ClassCastException.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.symenex.print.ui.table.ExcelBindRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.symenex.print.ui.table.ExcelBindRowViewModel Viewmodel) {
        // Only stores the value. It sets no dirty flag and requests no rebind, since no view reads
        // it.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0, so there is
        // never a change to handle.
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

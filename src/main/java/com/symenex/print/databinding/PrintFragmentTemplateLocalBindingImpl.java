/*
 * Concrete binding for the template-local layout, which has no expressions to evaluate. The
 * constructor locates the views by id and passes them to the base class. The dirty-flag methods
 * keep the usual contract, but executeBindings only clears the bits and setViewmodel only stores
 * the reference. As a result, this class never writes view-model data to the views.
 */
package com.symenex.print.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symenex.print.BR;
import com.symenex.print.R;

public class PrintFragmentTemplateLocalBindingImpl extends PrintFragmentTemplateLocalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view here is found by id, so all nine ids are listed. The root takes slot 0,
        // giving ten slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_layout, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycle_view, 3);
        sViewsWithIds.put(R.id.select_layout, 4);
        sViewsWithIds.put(R.id.select_all, 5);
        sViewsWithIds.put(R.id.share, 6);
        sViewsWithIds.put(R.id.delete, 7);
        sViewsWithIds.put(R.id.upload, 8);
        sViewsWithIds.put(R.id.cancel, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PrintFragmentTemplateLocalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9, which the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PrintFragmentTemplateLocalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (com.symenex.base.ui.DrawableTextView) bindings[9]
            , (com.symenex.base.ui.DrawableTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (xyz.mxlei.mxui.searchbox.SearchLayout) bindings[1]
            , (com.symenex.base.ui.DrawableTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.symenex.base.ui.DrawableTextView) bindings[6]
            , (com.symenex.base.ui.DrawableTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. hasPendingBindings reports true until the next
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same monitor as invalidateAll and executeBindings, so a freshly set bit is
        // visible here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the viewmodel id; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.symenex.print.ui.printer.fragment.TemplateLocalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model without setting dirty bits or requesting a rebind. executeBindings
     * never reads it.
     */
    public void setViewmodel(@Nullable com.symenex.print.ui.printer.fragment.TemplateLocalViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    /**
     * No observable fields are registered, so every change report is declined.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is the entire pass, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a layout holding a TabLayout and a ViewPager2 whose views are only located and never
 * filled from data. Setting the view model only stores it, and executeBindings clears the flags
 * and does nothing else.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.mxlei.mvvmx.R;

import xyz.mxlei.mvvmx.base.BaseViewModel;

public class TabPagerBindingImpl extends TabPagerBinding {

    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // Both views are found by id and go in slots 1 and 2; slot 0 is the root constraint
        // layout.
        viewIds.put(R.id.tabLayout, 1);
        viewIds.put(R.id.viewPager, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TabPagerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }
    private TabPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is registered and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // run bindings
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only flag. It only keeps hasPendingBindings true until the next pass
            // clears it.
            dirtyFlags = (long) 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Variable id 11 accepts any BaseViewModel; other ids return false.
        if (11 == variableId) {
            setViewModel((xyz.mxlei.mvvmx.base.BaseViewModel) object);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: 
                return false;
        }
    }

    // Common Binding
    public void setViewModel(@Nullable BaseViewModel viewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and no view
        // here reads the view model.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}

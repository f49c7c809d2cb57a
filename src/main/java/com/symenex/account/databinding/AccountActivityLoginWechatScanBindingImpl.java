/*
 * Concrete binding for the QR-code scan layout: the constructor finds the root FrameLayout and the
 * qrcode ImageView and requests a first binding pass. The viewmodel is only stored; no observable
 * fields are registered, and executeBindings just clears the dirty mask, so no view is updated
 * from the viewmodel.
 */
package com.symenex.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symenex.account.BR;
import com.symenex.account.R;

public class AccountActivityLoginWechatScanBindingImpl extends AccountActivityLoginWechatScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // qrcode is found by id and placed in slot 1 of the two-slot array built by mapBindings;
        // the root FrameLayout takes slot 0.
        sViewsWithIds.put(R.id.qrcode, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AccountActivityLoginWechatScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AccountActivityLoginWechatScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, matching the empty switch in onFieldChange, which therefore
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything dirty; hasPendingBindings stays true until
                // executeBindings clears the mask.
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
        // Only BR.viewmodel is accepted; any other id returns false.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.symenex.account.LoginWechatScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.symenex.account.LoginWechatScanViewModel Viewmodel) {
        // No dirty bit is set and no rebind is requested, so hasPendingBindings does not change
        // after this call.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

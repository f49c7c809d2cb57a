/*
 * Binds a layout whose root FrameLayout holds a single image view. setModel only stores the model
 * in the base field, without a dirty bit or a rebind, and executeBindings only clears the flags,
 * so no view is updated here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoginWechatScanBinding extends LoginWechatScanBaseBinding {

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // This key puts the image view in slot 1 of the mapped array; slot 0 is the root.
        sViewsWithIds.put(2131296780, 1);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LoginWechatScanBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private LoginWechatScanBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0
                , (ImageView) objects[1]
        );

        this.mboundView0 = (android.widget.FrameLayout) objects[0];
        this.mboundView0.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11 is accepted; any other id returns false.
        if (11 == variableId) {
            setModel((com.symenex.gprinter.ui.viewmodel.LoginWechatScanViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 only marks a pending pass; executeBindings reads no bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setModel(@androidx.annotation.Nullable com.symenex.gprinter.ui.viewmodel.LoginWechatScanViewModel Model) {
        // Stores the model without notifying a property change or requesting a rebind.
        this.model = Model;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

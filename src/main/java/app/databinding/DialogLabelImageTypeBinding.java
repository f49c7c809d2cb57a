/*
 * Binds a layout whose only mapped view is a RecyclerView, handed to ListBinding as recyclerView.
 * The layout has no variables or observed fields, so a rebind does nothing but clear the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogLabelImageTypeBinding extends ListBinding  {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public DialogLabelImageTypeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills a one-slot array. With sViewsWithIds null, the
        // RecyclerView is found only by its layout tag, not by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private DialogLabelImageTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x1 makes hasPendingBindings report true until executeBindings
                // zeroes the flag.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

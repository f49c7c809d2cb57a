/*
 * Binds a title bar whose three text views are only located and never written. Three ids map to
 * slots 1 to 3, and those views are handed to ThreeTextBinding. setVariable stores nothing, and
 * executeBindings only clears the dirty flags, so the only state is whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import xyz.mxlei.mvvmx.R;

public class TitleBarBinding extends ThreeTextBinding{

    private static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray views = new SparseIntArray();
        // These slots (1 to 3) plus the root at 0 make up the count of 4 passed to mapBindings.
        views.put(R.id.title, 1);
        views.put(xyz.mxlei.mvvmx.R.id.tv_hint, 2);
        views.put(xyz.mxlei.mvvmx.R.id.txt, 3);
        sViewsWithIds = views;
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public TitleBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4
                , null, sViewsWithIds));
    }

    /**
     * Slots 3, 2 and 1 (txt, tv_hint and title) are handed to the superclass in that order, and
     * slot 0 is the ConstraintLayout root.
     */
    private TitleBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which always returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]
        );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
        // Reports true for every variable id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // This only clears the flags, so hasPendingBindings turns false after the first pass,
        // which invalidateAll's 0x1 starts.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}

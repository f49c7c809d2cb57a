/*
 * Wires an image-and-text item layout to ItemImageTextBinding without any bound expressions.
 * mapBindings finds the views by id through sViewsWithIds, and the constructor casts them into the
 * superclass's image, badge, title and subtitle fields. The dirty flag only records whether the
 * first pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import xyz.mxlei.mvvmx.R;

public class ItemImageTextBindingImpl extends ItemImageTextBinding {

    /**
     * Ids map to slots 1 to 4. R.id.image goes to slot 1, which is passed as image, and R.id.text2
     * goes to slot 3, which is passed as subtitle.
     */
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    private ItemImageTextBindingImpl(DataBindingComponent bindings, View root,
            Object[] objs) {
        // The 0 means no observed fields, so nothing outside this class can mark it dirty.
        super(bindings, root, 0, (android.widget.ImageView) objs[1],
                (android.widget.ImageView) objs[2], (android.widget.TextView) objs[4],
                (android.widget.TextView) objs[3]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(2131296561, 2);
        sViewsWithIds.put(R.id.text2, 3);
        sViewsWithIds.put(2131296943, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemImageTextBindingImpl(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 5, null, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough, because it only marks the first pass as due; executeBindings
            // clears it.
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
            // Returns true for every id and stores nothing; no variable is read during binding.
            return true;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // the layout has no bound expressions, only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

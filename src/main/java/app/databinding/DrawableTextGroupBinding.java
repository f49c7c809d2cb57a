/*
 * Turns a layout of four DrawableTextView children inside a LinearLayout root into a data binding
 * with no variables and no observed fields. The constructor finds the views, hands them to the
 * DrawableButtonsBinding base and asks for one rebind. executeBindings only clears the dirty flag,
 * so hasPendingBindings becomes false after that first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.widget.DrawableTextView;

public class DrawableTextGroupBinding extends DrawableButtonsBinding {

    /**
     * Maps the four view ids to slots 1 to 4 of the array that mapBindings fills; slot 0 holds the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.df2, 1);
        sViewsWithIds.put(R.id.df3, 2);
        sViewsWithIds.put(R.id.df4, 3);
        sViewsWithIds.put(R.id.df1, 4);
    }
    // views
    private final LinearLayout rootLayout;

    /**
     * Starts at -1, so every bit counts as dirty until invalidateAll sets the single full-rebind
     * bit.
     */
    private long dirtyFlags = -1;

    public DrawableTextGroupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DrawableTextGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from id order: df1 (slot 4) goes first, then df2 (1), df4 (3) and df3
        // (2).
        super(bindingComponent, root, 0, (DrawableTextView) bindings[4], (DrawableTextView) bindings[1]
                , (DrawableTextView) bindings[3], (DrawableTextView) bindings[2]);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}

/*
 * Binding for a layout whose root is a single RecyclerView, exposed as list. No bound expression
 * reads the view model, so executeBindings only clears pending flags and setViewModel only stores
 * the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.symenex.gprinter.ui.fragment.LabelTextFontViewModel;

public class LabelTextFontBinding extends FragmentLabelTextFontBinding {

    /**
     * No views are located by id; mapBindings puts the root RecyclerView into its single slot.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;

    public LabelTextFontBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
                null, sViewsWithIds));
    }

    private LabelTextFontBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is registered, so onFieldChange returns false
        // for any id.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[0]
        );
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {

        synchronized(this) {
            // Marks the all-bindings bit, although the pass it schedules has no view to update.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((LabelTextFontViewModel) variable);
        } else {
            variableSet = false;
        } return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Sets no dirty bit and requests no rebind.
     */
    public void setViewModel(LabelTextFontViewModel Viewmodel) {
        this.viewModel = Viewmodel;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): all bindings
    flag mapping end*/
}

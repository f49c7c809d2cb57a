package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.ui.viewmodel.BaseLabelEditViewModel;

/**
 * Binding for a layout whose only mapped view is the grid. No variable drives any view, so a
 * binding pass only clears the dirty state.
 */
public class BaseLabelEditBindingImpl extends BaseLabelEditBinding  {

    private static final SparseIntArray sIdsMap = null;
    // variables
    private long mDirtyFlags = -1L;

    public BaseLabelEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 1 numBindings
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sIdsMap)
        );
    }

    private BaseLabelEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots: nothing is registered for change callbacks, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (GridView) bindings[0]
        );
        this.itemGrid.setTag(null);
        // assign root view listeners
        setRootTag(root);
        // invalidate for values by default
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag in use. Any nonzero value reads as pending until
            // executeBindings resets it to zero. Before this first call the flags are -1, all bits
            // set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 11 is the only variable id accepted. Any other id is left unset and returns false.
        if (11 == variableId) {
            setModel((BaseLabelEditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // The view model is stored only; no view depends on it
    public void setModel(BaseLabelEditViewModel model) {
        this.viewModel = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}

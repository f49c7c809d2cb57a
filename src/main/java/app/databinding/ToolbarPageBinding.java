/*
 * Binds a page layout made of a root layout, a toolbar, a content frame and a bottom progress bar,
 * which the base class receives from the mapped bindings array. It accepts a base view model but
 * binds nothing from it, so executeBindings() only clears the dirty bits. The constructor's
 * full-rebind bit is therefore the only pending work a rebind clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.widget.AppToolbar;

import xyz.mxlei.mvvmx.base.BaseViewModel;

public class ToolbarPageBinding extends ToolbarProgressBinding {
    /**
     * Slots 1 to 3 are found by id; slot 0 is the root layout.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags = -1;

    // views looked up by id that have no bindings of their own: id -> index in the bindings array
    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.content_layout, 2);
        viewIdMap.put(R.id.bottom_progress_bar, 3);
    }

    public ToolbarPageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private ToolbarPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go to the base class in the order 0, 3, 1, 2, not in slot order, and no slots
        // are observed.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]
                , (ProgressBar) bindings[3]
                , (AppToolbar) bindings[1]
                , (FrameLayout) bindings[2]);
        this.contentLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only id 11 is accepted; any other id returns false.
        if (11 == variableId) {
            this.setViewModel((BaseViewModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }

        this.requestRebind();
    }

    /**
     * Sets no dirty bit, since executeBindings() binds nothing from the view model.
     */
    public void setViewModel(BaseViewModel model) {
        this.viewModel = model;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so clearing the bits is all a rebind does, and hasPendingBindings()
        // then reports false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}

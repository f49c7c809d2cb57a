/*
 * Binding for a photo preview screen that hands a PhotoView and an AppToolbar to its base class
 * and holds a BaseViewModel. No binding expression reads the view model, so executeBindings only
 * clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.symenex.gprinter.ui.widget.AppToolbar;

import xyz.mxlei.mvvmx.R;
import xyz.mxlei.mvvmx.base.BaseViewModel;

public class PhotoPreviewBinding extends PhotoViewToolbarBinding {

    private static final SparseIntArray viewIdMap;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public PhotoPreviewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    static {
        // Maps the toolbar id to slot 1 and the image id to slot 2 of the three-slot array filled
        // by mapBindings; slot 0 is the root layout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.image, 2);
    }

    private PhotoPreviewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (PhotoView) bindings[2], (AppToolbar) bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only variable id 11 is accepted; any other id returns false.
        if (11 == variableId) {
            setViewModel((BaseViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The -1 set in the constructor is overwritten with 2, so hasPendingBindings reports
            // true until the first executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Stores the reference without touching dirtyFlags or requesting a rebind, since no view here
     * depends on it.
     */
    public void setViewModel(BaseViewModel viewModel) {
        this.mViewModel = viewModel;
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
            return this.dirtyFlags != 0;
        }
    }
}

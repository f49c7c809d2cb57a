/*
 * Abstract base for a layout holding a PhotoView and an AppToolbar. Subclasses pass both views to
 * the constructor, which stores them in final fields, and mViewModel holds the bound view model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.symenex.gprinter.ui.widget.AppToolbar;

import xyz.mxlei.mvvmx.base.BaseViewModel;

public abstract class PhotoViewToolbarBinding extends ViewDataBinding {

    protected BaseViewModel mViewModel;

    public final PhotoView photoView;

    public final AppToolbar toolbar;

    protected PhotoViewToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PhotoView photoView
        , AppToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
        this.toolbar = toolbar;
    }
}

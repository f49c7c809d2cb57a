package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.ui.widget.AppToolbar;

import xyz.mxlei.mvvmx.base.BaseViewModel;

/**
 * Abstract holder for a layout with a toolbar, a progress bar and content containers. The views
 * are final and set only here; viewModel holds the bound view model.
 */
public abstract class ToolbarProgressBinding extends ViewDataBinding {

    protected BaseViewModel viewModel;

    public final LinearLayout contentLayout;

    public final ProgressBar progressBar;

    public final AppToolbar toolbar;

    public final FrameLayout contentFrame;

    protected ToolbarProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout
        , ProgressBar progressBar
        , AppToolbar toolbar
        , FrameLayout contentFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.contentFrame = contentFrame;
    }
}

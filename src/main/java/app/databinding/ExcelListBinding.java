/*
 * Abstract binding for a list screen. It exposes an action button, a recycler view, a toolbar and
 * a title as public final views, and keeps an ExcelListViewModel variable for a concrete subclass
 * to set. The constructor stores the views it receives after the ViewDataBinding superclass is
 * initialized.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symenex.gprinter.ui.viewmodel.ExcelListViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

public abstract class ExcelListBinding extends ViewDataBinding {
    // views
    public final Button actionButton;
    public final RecyclerView recyclerView;
    public final AppToolbar toolbar;
    public final TextView titleView;
    // variables
    protected ExcelListViewModel viewModel;

    protected ExcelListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , RecyclerView recyclerView
        , AppToolbar toolbar
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton= actionButton;
        this.recyclerView= recyclerView;
        this.toolbar= toolbar;
        this.titleView= titleView;
    }
}

/*
 * Base for a binding that exposes a label panel and a print-index selector as fixed view
 * references and holds one bindable view model. A subclass finds the views, passes them in through
 * the constructor and supplies the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.ui.viewmodel.LabelEditFragmentViewModel;
import com.symenex.gprinter.ui.widget.LabelPanel;
import com.symenex.gprinter.ui.widget.SelectPrintIndexView;

public abstract class AbstractLabelEditBinding extends ViewDataBinding {

    @NonNull
    public final LabelPanel labelPanel;
    @NonNull
    public final SelectPrintIndexView printIndexView;

    @Bindable
    protected LabelEditFragmentViewModel viewModel;

    /**
     * localFieldCount tells ViewDataBinding how many observable fields the subclass will register;
     * LabelEditFragmentBinding passes 0.
     */
    protected AbstractLabelEditBinding(Object bindingComponent, View root, int localFieldCount, LabelPanel labelPanel, SelectPrintIndexView printIndexView) {
        super(bindingComponent, root, localFieldCount);
        this.labelPanel = labelPanel;
        this.printIndexView = printIndexView;
    }
}

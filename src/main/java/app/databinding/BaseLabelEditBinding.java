/*
 * Abstract data binding base for a layout with a single grid of items; it keeps the grid view in a
 * final field and holds a view-model slot for generated subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.GridView;

import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.ui.viewmodel.BaseLabelEditViewModel;

public abstract class BaseLabelEditBinding extends ViewDataBinding {
    public final GridView itemGrid;
    protected BaseLabelEditViewModel viewModel;
    protected BaseLabelEditBinding(Object bindingComponent, View root,
                                   int localFieldCount, GridView itemGrid) {
        super(bindingComponent, root, localFieldCount);
        this.itemGrid = itemGrid;
    }
}

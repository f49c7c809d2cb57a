/*
 * Holds a label editing layout's panel and print-index selector and accepts a view model, but
 * binds no expressions. executeBindings only clears dirtyFlags, so the view model is just stored
 * and callers drive the views directly through the inherited fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.LabelEditFragmentViewModel;
import com.symenex.gprinter.ui.widget.LabelPanel;
import com.symenex.gprinter.ui.widget.SelectPrintIndexView;

public class LabelEditFragmentBinding extends AbstractLabelEditBinding {

    @Nullable
    private static final SparseIntArray viewIdMap;
    // views
    private final FrameLayout rootLayout;

    static {
        // The panel and the print-index view are located by id into slots 1 and 2.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.label_panel_view, 1);
        viewIdMap.put(R.id.label_print_page_view, 2);
    }

    private long dirtyFlags = -1;

    public LabelEditFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = false;
        // 11 is the only accepted variable id; any other returns false.
        if (11 == variableId) {
            setViewModel((LabelEditFragmentViewModel) variableValue);
            variableSet = true;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit, and executeBindings handles it by clearing the flags
            // with nothing else to update.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable LabelEditFragmentViewModel viewModel) {
        // Only stores the model; nothing is marked dirty because no view depends on it in
        // executeBindings.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The three slots match the count given to mapBindings: 0 is the root frame, 1 the panel and 2
     * the print-index view.
     */
    private LabelEditFragmentBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LabelPanel) bindings[1]
                , (SelectPrintIndexView) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

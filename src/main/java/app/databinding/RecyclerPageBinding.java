/*
 * Holds a page layout with a navigation text, a footer button and a recycler view for callers to
 * use directly. It has no bound variables or expressions, so executeBindings only clears
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symenex.gprinter.R;

public class RecyclerPageBinding extends TextRecyclerBinding {

    @Nullable
    private static final SparseIntArray viewIdMap;
    // views
    private final ConstraintLayout rootLayout;

    static {
        // All three child views are located by id into slots 1 to 3; slot 0 is the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.navigation_text_view, 1);
        viewIdMap.put(R.id.footer_button, 2);
        viewIdMap.put(R.id.recycler_view, 3);
    }

    private long dirtyFlags = -1;

    public RecyclerPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Reports every variable id as accepted without storing a value.
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used; it keeps hasPendingBindings true until the next
            // executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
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

    private RecyclerPageBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go to the superclass constructor in the order 2 (footer), 3 (recycler), 1
        // (navigation text).
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

/*
 * Binds a dialog layout that has no bound expressions. The constructor finds the views once, hands
 * three of them to the parent binding and keeps the root layout itself. The dirty-flag methods
 * only track whether a rebind is pending, and executeBindings writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;

/** Обертка для верстки диалога изменения размера этикетки. */
public class DialogChangeLabelSizeBinding extends AbstractTwoEditBinding {

    /**
     * Maps view ids to fixed slots in the array that mapBindings fills, so these three views land
     * at indices 1 to 3 even though they are found by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.editSecond, 2);
        sViewsWithIds.put(R.id.change_button, 3);
    }

    private final LinearLayout mRootLayout;

    // 0x1 — полная перепривязка
    private long mDirtyFlags = -1;


    public DialogChangeLabelSizeBinding(DataBindingComponent bindingComponent,
            View root) {
        // There are four slots: index 0 is the root layout, and 1 to 3 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                null, sViewsWithIds));
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set and stores nothing.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    private DialogChangeLabelSizeBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The parent receives slot 3 (the button), then slot 2, then slot 1, so these casts must
        // follow the parent constructor's parameter order.
        super(bindingComponent, root, 0,
                (Button) bindings[3],
                (EditText) bindings[2],
                (EditText) bindings[1]);

        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

}

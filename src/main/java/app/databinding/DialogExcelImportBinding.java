/*
 * Binds a dialog layout with eight identified child views and no layout variables. The public
 * constructor lets ViewDataBinding.mapBindings collect nine view slots: slot 0 is the root
 * LinearLayout, and slots 1 to 8 come from the id table. The private constructor hands those slots
 * to the parent form binding in a fixed order. Because no variable is ever bound, the dirty-flag
 * cycle only keeps the framework's bookkeeping: invalidateAll raises a flag, and executeBindings
 * clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xyz.mxlei.mvvmx.R;

public class DialogExcelImportBinding extends AbstractFormBinding {

    /**
     * Maps layout view ids to their slot in the array that mapBindings returns; these slot numbers
     * must agree with the indices cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.excel_data_heightLayout, 2);
        sViewsWithIds.put(2131296943, 3);
        sViewsWithIds.put(R.id.excel_data_height, 4);
        sViewsWithIds.put(R.id.text2, 5);
        sViewsWithIds.put(R.id.excel_data_width, 6);
        sViewsWithIds.put(R.id.text6, 7);
        sViewsWithIds.put(R.id.text7, 8);
    }
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public DialogExcelImportBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private DialogExcelImportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[2]
            , (EditText) bindings[4]
            , (EditText) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag left on the root layout view; setRootTag then records this binding
        // on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId
    ) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Answers true for every variable id, but there is no field to store the value in, so it
        // is dropped.
        return true;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds a layout with no bound expressions. The constructor casts the views found by mapBindings
 * into the seven widgets that AbstractPrintSettingsBinding takes (two buttons, two seek bars and
 * three text views) and keeps the root LinearLayout itself. invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear a single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class SeekBarPanelBindingImpl extends AbstractPrintSettingsBinding {

    /**
     * Every widget slot from 1 to 7 has an entry here, so all seven are found by id and not by
     * tag; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x1 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    private SeekBarPanelBindingImpl(DataBindingComponent bindings, View root,
            Object[] objs) {
        // The 0 means no observed fields, since nothing in this layout watches an observable.
        super(bindings, root, 0, (android.widget.Button) objs[6], (android.widget.Button) objs[7],
                (android.widget.SeekBar) objs[3], (android.widget.TextView) objs[5], (android.widget.TextView) objs[4],
                (android.widget.TextView) objs[1], (android.widget.SeekBar) objs[2]);
        this.rootLayout = (android.widget.LinearLayout) objs[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296750, 1);
        sViewsWithIds.put(2131296751, 2);
        sViewsWithIds.put(2131296747, 3);
        sViewsWithIds.put(2131296749, 4);
        sViewsWithIds.put(2131296748, 5);
        sViewsWithIds.put(2131296416, 6);
        sViewsWithIds.put(2131296438, 7);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public SeekBarPanelBindingImpl(DataBindingComponent bindings, View root) {
        // mapBindings fills 8 slots: the root in slot 0 and the seven widgets in slots 1 to 7.
        this(bindings, root, mapBindings(bindings, root, 8, null, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough, because it only records that a pass is due; executeBindings
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // Returns true for every id without storing the value; no binding step reads a
            // variable.
            return true;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no field change makes a rebind necessary.
        return false;
    }

    @Override
    protected void executeBindings() {
        // the layout has no bound expressions, only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

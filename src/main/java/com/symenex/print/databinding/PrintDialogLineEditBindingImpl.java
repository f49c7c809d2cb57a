/*
 * Concrete binding for print_dialog_line_edit: its constructor has mapBindings collect the root
 * LinearLayout and thirteen id-tagged views into a fourteen-slot array, then casts each slot to
 * the type the superclass constructor expects. No variables or observed fields exist, so the only
 * state is mDirtyFlags, set by invalidateAll, tested by hasPendingBindings and cleared by
 * executeBindings, always under this object's lock.
 */
package com.symenex.print.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symenex.print.R;

@SuppressWarnings("unchecked")
public class PrintDialogLineEditBindingImpl extends PrintDialogLineEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is left for the root, so the numbering starts at 1; for example
        // R.id.seekBar_radius maps to 12 and the constructor passes bindings[12] as seekBarRadius.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_group, 1);
        sViewsWithIds.put(R.id.radio1, 2);
        sViewsWithIds.put(R.id.radio2, 3);
        sViewsWithIds.put(R.id.radio3, 4);
        sViewsWithIds.put(R.id.layout_dash, 5);
        sViewsWithIds.put(R.id.seekBar_dash, 6);
        sViewsWithIds.put(R.id.tv_dash, 7);
        sViewsWithIds.put(R.id.layout_line_width, 8);
        sViewsWithIds.put(R.id.seekBar_width, 9);
        sViewsWithIds.put(R.id.tv_line_width, 10);
        sViewsWithIds.put(R.id.layout_radius, 11);
        sViewsWithIds.put(R.id.seekBar_radius, 12);
        sViewsWithIds.put(R.id.tv_radius, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PrintDialogLineEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0 plus the thirteen ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PrintDialogLineEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields; each cast must agree with the view's type in the layout, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag mapBindings used to find the root, now that the root is held in
        // mboundView0.
        this.mboundView0.setTag(null);
        // Links this binding to the root so DataBindingUtil.getBinding can find it from that view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with bit 0 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole layout because no variable or field has its own flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use, so a
            // value set on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored whatever the id, and the result is true for every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields no change can require a rebind, so this always answers false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are applied to views; resetting the flag to 0 is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

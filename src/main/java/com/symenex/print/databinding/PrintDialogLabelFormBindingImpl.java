/*
 * Concrete binding for print_dialog_label_form: the public constructor has
 * ViewDataBinding.mapBindings walk the inflated tree into a ten-slot array, with the root
 * LinearLayout at index 0 and the nine views listed in sViewsWithIds at 1 to 9, then hands those
 * slots to the superclass in its parameter order. With no variables and no observed fields,
 * rebinding comes down to clearing a dirty flag, so invalidateAll, hasPendingBindings and
 * executeBindings share only mDirtyFlags under the object's own lock.
 */
package com.symenex.print.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symenex.print.R;

@SuppressWarnings("unchecked")
public class PrintDialogLabelFormBindingImpl extends PrintDialogLabelFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; for example R.id.tv_content goes to
        // bindings[1], which the constructor casts to EditText for tvContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.seekBar_border, 2);
        sViewsWithIds.put(R.id.tv_border_width, 3);
        sViewsWithIds.put(R.id.seekBar_text_size, 4);
        sViewsWithIds.put(R.id.tv_text_size, 5);
        sViewsWithIds.put(R.id.seekBar_column_count, 6);
        sViewsWithIds.put(R.id.tv_column_count, 7);
        sViewsWithIds.put(R.id.seekBar_row_count, 8);
        sViewsWithIds.put(R.id.tv_row_count, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PrintDialogLabelFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: one for the root plus nine id-mapped views; an index at or above this count
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PrintDialogLabelFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root view; the binding is then linked to the
        // root through setRootTag instead.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it from
        // that view later.
        setRootTag(root);
        // Sets bit 0 and schedules a rebind; mDirtyFlags starts with every bit set and is narrowed
        // to this single bit here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses and stands for the whole layout.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding has no variables, so the value is never stored, yet the method returns true
        // whatever id is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered no observed fields (it passed 0), so no field change can ever
        // mark the layout dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so a rebind only marks the layout clean and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

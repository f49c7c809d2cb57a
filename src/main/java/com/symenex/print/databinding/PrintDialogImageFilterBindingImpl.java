/*
 * Concrete binding for print_dialog_image_filter that resolves its five identified views once and
 * hands them to the base class. A static table assigns each id a slot, ViewDataBinding.mapBindings
 * fills a 6-slot array from the view tree, and the private constructor casts the slots in the base
 * constructor's order. A dirty flag drives the rebind cycle: invalidateAll sets it and requests a
 * rebind, and executeBindings only clears it because nothing is bound into the views.
 */
package com.symenex.print.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.print.R;

public class PrintDialogImageFilterBindingImpl extends PrintDialogImageFilterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null: no included layouts are mapped, so only the listed ids are resolved.
        sIncludes = null;
        // Slot 0 belongs to the root, so ids start at 1; these indices must match the ones the
        // private constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_cancel, 1);
        sViewsWithIds.put(R.id.btn_ok, 2);
        sViewsWithIds.put(R.id.seek_bar_brightness, 3);
        sViewsWithIds.put(R.id.seek_bar_contrast, 4);
        sViewsWithIds.put(R.id.seek_bar_saturation, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PrintDialogImageFilterBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 5 mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PrintDialogImageFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the table, e.g. seek_bar_contrast is 4, so bindings[4] becomes the fourth
        // view argument, seekBarContrast. Local field count 0 means no observable fields.
        super(bindingComponent, root, 0
            , (com.symenex.base.ui.DrawableTextView) bindings[1]
            , (com.symenex.base.ui.DrawableTextView) bindings[2]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.SeekBar) bindings[5]
            );
        // Slot 0 is the root LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Its tag is cleared so setRootTag can record this binding on the root view for later
        // bind() lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write is locked to stay consistent with hasPendingBindings and executeBindings;
        // requestRebind is called after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until the next executeBindings resets the flag to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only resets the flag, ending the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

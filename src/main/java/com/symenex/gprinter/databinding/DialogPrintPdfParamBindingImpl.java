/*
 * Binds the print-PDF parameter dialog. mapBindings fills an eight-slot array, and the constructor
 * hands slots 3 to 7 to the parent's view fields while keeping the root and the two label
 * TextViews itself. Its only binding work is writing the width and height labels from string
 * resources. invalidateAll sets bit 0x1 and requests a rebind. executeBindings snapshots and
 * clears the flags under the monitor, then sets both labels when that bit is present. The labels
 * are therefore written only on the first pass or after invalidateAll.
 */
package com.symenex.gprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symenex.gprinter.R;

public class DialogPrintPdfParamBindingImpl extends DialogPrintPdfParamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views with ids appear here; the two labels fill slots 1 and 2 through mapBindings
        // without entries, and the root takes slot 0, giving 8 slots.
        sViewsWithIds.put(R.id.width, 3);
        sViewsWithIds.put(R.id.height, 4);
        sViewsWithIds.put(R.id.spinner, 5);
        sViewsWithIds.put(R.id.cancel, 6);
        sViewsWithIds.put(R.id.ok, 7);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView widthLabel;
    @NonNull
    private final android.widget.TextView heightLabel;

    public DialogPrintPdfParamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogPrintPdfParamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: cancel is slot 6, height 4, ok 7, spinner
        // 5 and width 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.EditText) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each label's tag is cleared after mapping, the same as the root's.
        this.widthLabel = (android.widget.TextView) bindings[1];
        this.widthLabel.setTag(null);
        this.heightLabel = (android.widget.TextView) bindings[2];
        this.heightLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one synchronized block means a concurrent invalidateAll
        // either lands before the copy or leaves its bit set for the next pass, so no request is
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only one this class sets; the first pass also enters here because the
        // field starts with every bit set.
        if ((dirtyFlags & 0x1L) != 0) {
            // labels read "<name>(<unit>)"
            TextViewBindingAdapter.setText(this.widthLabel, widthLabel.getResources().getString(R.string.print_label_print_width)+"("+ widthLabel.getResources().getString(R.string.print_unit_mm)+")");
            // The strings are read through each label's own Resources at bind time, so both labels
            // follow the current configuration; the height label reuses the same millimetre unit
            // string.
            TextViewBindingAdapter.setText(this.heightLabel, heightLabel.getResources().getString(R.string.print_label_print_height)+"("+ heightLabel.getResources().getString(R.string.print_unit_mm)+")");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the QR code dialog layout. The constructor places each view into a twelve-slot array,
 * passes eleven of them to the parent as typed fields, and keeps the ScrollView root. The layout
 * has no binding expressions. The bit set by invalidateAll only marks a pending pass, and
 * executeBindings clears it without touching any view.
 */
package com.symenex.print.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symenex.print.R;

public class PrintDialogQrcodeBindingImpl extends PrintDialogQrcodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 11 in layout order. Slot 0 is the root, which is found without an
        // id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spinner, 1);
        sViewsWithIds.put(R.id.radio_group_data_source, 2);
        sViewsWithIds.put(R.id.data_source_text, 3);
        sViewsWithIds.put(R.id.data_source_serial, 4);
        sViewsWithIds.put(R.id.data_source_excel, 5);
        sViewsWithIds.put(R.id.layout_excel, 6);
        sViewsWithIds.put(R.id.tv_excel_name, 7);
        sViewsWithIds.put(R.id.tv_excel_column, 8);
        sViewsWithIds.put(R.id.tv_sequence, 9);
        sViewsWithIds.put(R.id.edit_sequence, 10);
        sViewsWithIds.put(R.id.edit1, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public PrintDialogQrcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PrintDialogQrcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field order differs from slot order: dataSourceExcel comes first in the parent's list
        // but sits in slot 5, and edit1 comes from slot 11.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set, so hasPendingBindings returns true until the first pass runs.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the bit under the same lock that invalidateAll and hasPendingBindings use, so all
        // three see a consistent value across threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for print_dialog_barcode that locates each identified view once and exposes it
 * through the base class fields. A static table maps each view id to a slot in an array. The
 * public constructor has ViewDataBinding.mapBindings fill a 30-slot array from the view tree, and
 * the private constructor casts each slot to its widget type and hands it to the base constructor.
 * A dirty flag drives the rebind cycle: invalidateAll sets it, requestRebind schedules
 * executeBindings, and executeBindings only clears it, since no values are pushed into the views.
 */
package com.symenex.print.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.print.R;

public class PrintDialogBarcodeBindingImpl extends PrintDialogBarcodeBinding {

    /**
     * Null means no included layouts are mapped, so mapBindings resolves only the ids listed
     * below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view, so ids are numbered from 1. Each number is the
        // array index where mapBindings stores that view, and the private constructor reads the
        // same indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.radio_group_data_source, 1);
        sViewsWithIds.put(R.id.data_source_text, 2);
        sViewsWithIds.put(R.id.data_source_serial, 3);
        sViewsWithIds.put(R.id.data_source_excel, 4);
        sViewsWithIds.put(R.id.layout_excel, 5);
        sViewsWithIds.put(R.id.tv_excel_name, 6);
        sViewsWithIds.put(R.id.tv_excel_column, 7);
        sViewsWithIds.put(R.id.radio_width_mode, 8);
        sViewsWithIds.put(R.id.barcode_width_strict, 9);
        sViewsWithIds.put(R.id.barcode_width_free, 10);
        sViewsWithIds.put(R.id.radio_group, 11);
        sViewsWithIds.put(R.id.tv_text_location, 12);
        sViewsWithIds.put(R.id.radio1, 13);
        sViewsWithIds.put(R.id.radio2, 14);
        sViewsWithIds.put(R.id.radio3, 15);
        sViewsWithIds.put(R.id.radio_group_align, 16);
        sViewsWithIds.put(R.id.tv_text_alignment, 17);
        sViewsWithIds.put(R.id.radio1_align, 18);
        sViewsWithIds.put(R.id.radio2_align, 19);
        sViewsWithIds.put(R.id.radio3_align, 20);
        sViewsWithIds.put(R.id.radio4_align, 21);
        sViewsWithIds.put(R.id.textSize, 22);
        sViewsWithIds.put(R.id.seekbar, 23);
        sViewsWithIds.put(R.id.tv_font_size, 24);
        sViewsWithIds.put(R.id.tv_sequence, 25);
        sViewsWithIds.put(R.id.edit_sequence, 26);
        sViewsWithIds.put(R.id.spinner, 27);
        sViewsWithIds.put(R.id.layout_text_content, 28);
        sViewsWithIds.put(R.id.edit1, 29);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public PrintDialogBarcodeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array size: 29 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private PrintDialogBarcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes its slot from the table, e.g. barcode_width_free is stored at 10, so
        // bindings[10] becomes the first view argument, barcodeWidthFree. A local field count of 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[29]
            , (android.widget.EditText) bindings[26]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.RadioGroup) bindings[16]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioGroup) bindings[8]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[23]
            , (android.widget.Spinner) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 is the ScrollView at the top of the tree.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view, which
        // is how a later bind() on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the dirty flag so a first rebind pass is scheduled; the field initializer's
        // all-ones value is replaced here by 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the lock so it stays consistent with hasPendingBindings and
        // executeBindings; requestRebind runs after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag counts as pending, which holds from invalidateAll until the next
        // executeBindings clears it.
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
        // Always false: with zero local fields nothing is observed, so no field change can mark
        // the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; afterwards hasPendingBindings returns false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for print_activity_new_board. The constructor collects ten views by slot index,
 * passes nine of them to the parent, clears the tags on the root and the two bound labels, and
 * schedules a first bind. executeBindings is the only place that fills text2 and text3, each with
 * a label string plus the millimetre unit, and only when bit 0x2 is set. mDirtyFlags is always
 * read and written under synchronized(this). The view-model is stored but no expression reads it.
 */
package com.symenex.print.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symenex.print.BR;
import com.symenex.print.R;

public class PrintActivityNewBoardBindingImpl extends PrintActivityNewBoardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slots 1 and 2 are the two labels with bound text, so the ids
        // start at slot 3.
        sViewsWithIds.put(R.id.action_bar, 3);
        sViewsWithIds.put(R.id.card, 4);
        sViewsWithIds.put(R.id.text1, 5);
        sViewsWithIds.put(R.id.edit1, 6);
        sViewsWithIds.put(R.id.edit2, 7);
        sViewsWithIds.put(R.id.edit3, 8);
        sViewsWithIds.put(R.id.ok, 9);
    }
    @NonNull
    private final android.widget.ScrollView root;

    public PrintActivityNewBoardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, the two bound labels and the seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PrintActivityNewBoardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. text1 comes
        // from slot 5, while text2 and text3 come from slots 1 and 2.
        super(bindingComponent, root, 0
            , (com.symenex.base.ui.ActionBarView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.root = (android.widget.ScrollView) bindings[0];
        this.root.setTag(null);
        // text2 and text3 are the views with bound expressions. Their tags are cleared once they
        // have been found, the same as the root's.
        this.text2.setTag(null);
        this.text3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings checks exactly this bit, so every invalidateAll reapplies both
                // labels. The initial all-ones value also has it set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            // Any other id returns false. A value of the wrong type throws ClassCastException at
            // the cast.
            setViewmodel((xyz.mxlei.mvvmx.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable xyz.mxlei.mvvmx.base.BaseViewModel Viewmodel) {
        // Raises no dirty bit, because neither label depends on the view-model.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        java.lang.String textString3 = null;
        // The flags are copied and cleared under the lock. A concurrent invalidateAll after the
        // copy then survives for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // static labels with their unit, set once on the first bind
        if ((dirtyFlags & 0x2L) != 0) {

            // Each label is built as label, space, "(", unit, ")". If the label resource were W
            // and the unit were mm, text2 would show "W (mm)". Each string is looked up through
            // the label's own resources.
            textString3 = text2.getResources().getString(R.string.print_label_width) + " " + "(" + text2.getResources().getString(R.string.print_unit_mm) + ")";
            java.lang.String textString = text3.getResources().getString(R.string.print_label_height) + " " + "(" + text3.getResources().getString(R.string.print_unit_mm) + ")";

            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current text, so a repeated bind does not redraw unchanged labels.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text2, textString3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text3, textString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

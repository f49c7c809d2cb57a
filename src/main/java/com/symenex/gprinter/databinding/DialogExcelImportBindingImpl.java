/*
 * Concrete binding for dialog_excel_import. The constructor has mapBindings collect the root and
 * eight id-tagged views into a nine-slot array, passes them to the parent constructor in its
 * parameter order and marks the binding dirty. With no variables and no observed fields, the dirty
 * long shared by invalidateAll, hasPendingBindings and executeBindings only records whether an
 * execution is pending.
 */
package com.symenex.gprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;

public class DialogExcelImportBindingImpl extends DialogExcelImportBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers run title 1 through btn_ok 8 in layout order; for example btnCancel comes from
   * bindings[7] and btnOk from bindings[8].
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.layout_cell1, 2);
    sViewsWithIds.put(R.id.text1, 3);
    sViewsWithIds.put(R.id.name, 4);
    sViewsWithIds.put(R.id.text2, 5);
    sViewsWithIds.put(R.id.size, 6);
    sViewsWithIds.put(R.id.btn_cancel, 7);
    sViewsWithIds.put(R.id.btn_ok, 8);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogExcelImportBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots: the root at 0 plus the eight ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DialogExcelImportBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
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
    this.mboundView0 = (LinearLayout) bindings[0];
    // Removes the root's inflation tag so setRootTag can store this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // With no variables only bit value 1 is used; it stays set until executeBindings writes 0.
      mDirtyFlags = 1L;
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
    // The local field count is 0, so no field change ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is written to the views; the flag goes from 1 to 0 and hasPendingBindings turns
      // false.
      mDirtyFlags = 0;
    }
  }
}

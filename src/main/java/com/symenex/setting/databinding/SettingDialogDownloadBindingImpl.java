/*
 * Concrete download-dialog binding: it maps its root and two views once, passes them to
 * SettingDialogDownloadBinding and tracks pending work in a synchronized dirty-flag word.
 * executeBindings only clears that word, so a rebind changes no view.
 */
package com.symenex.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symenex.setting.R;

public class SettingDialogDownloadBindingImpl extends SettingDialogDownloadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // R.id.progress goes to slot 1 and R.id.progress_text to slot 2, which are the slots cast as
    // progress and progressText below.
    sViewsWithIds.put(R.id.progress, 1);
    sViewsWithIds.put(R.id.progress_text, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public SettingDialogDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 3 is the root plus the two mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SettingDialogDownloadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses 0x1L because this layout has no variables. Any non-zero value makes
        // hasPendingBindings true until executeBindings zeroes it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Returns true for any id and stores nothing, because this layout has no variables to set.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

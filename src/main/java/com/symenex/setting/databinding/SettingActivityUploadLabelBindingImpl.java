/*
 * Concrete upload-label binding that finds its views once and tracks pending work in one long of
 * dirty flags, guarded by synchronized(this). The public constructor calls mapBindings to collect
 * the root and three views into an array, then hands them to SettingActivityUploadLabelBinding.
 * invalidateAll sets a flag and requests a rebind, and executeBindings clears the flags.
 * hasPendingBindings reports whether any flag is set. executeBindings writes to no view, so a
 * rebind only resets the flags.
 */
package com.symenex.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symenex.base.ui.ActionBarView;
import com.symenex.setting.BR;
import com.symenex.setting.R;
import com.symenex.setting.UploadLabelViewModel;

public class SettingActivityUploadLabelBindingImpl extends SettingActivityUploadLabelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array, with the root in slot 0. For example,
   * R.id.list maps to slot 3, and the private constructor passes bindings[3] as the list argument,
   * so an index here and its cast below must change together.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.action_bar, 1);
    sViewsWithIds.put(R.id.upload, 2);
    sViewsWithIds.put(R.id.list, 3);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public SettingActivityUploadLabelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 4 is the array size: the root plus the three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SettingActivityUploadLabelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.symenex.base.ui.ActionBarView) bindings[1]
        , (android.widget.ListView) bindings[3]
        , (android.widget.Button) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The field initializer sets every bit and runs after super returns; this call then
        // replaces that value with 0x2L, so hasPendingBindings stays true until the first
        // executeBindings.
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Returns true only for BR.viewmodel; any other id changes nothing and returns false. A value
    // that is not an UploadLabelViewModel throws ClassCastException.
    if (BR.viewmodel == variableId) {
      setViewmodel((com.symenex.setting.UploadLabelViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewmodel(@Nullable com.symenex.setting.UploadLabelViewModel Viewmodel) {

    // Stores the reference only; it sets no dirty flag and requests no rebind, so a new view model
    // causes no view update.
    this.mViewmodel = Viewmodel;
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

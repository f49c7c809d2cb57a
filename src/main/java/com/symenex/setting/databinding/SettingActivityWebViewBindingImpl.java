/*
 * Concrete web-view binding that locates its five views once and keeps a dirty-flag word guarded
 * by synchronized(this). The public constructor calls mapBindings on the inflated root to fill a
 * six-slot array. The private constructor casts each slot and passes the views up, then marks
 * everything dirty through invalidateAll. invalidateAll requests a rebind. executeBindings only
 * clears the flags, so no view is written during a rebind.
 */
package com.symenex.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symenex.setting.BR;
import com.symenex.setting.R;

import xyz.mxlei.mvvmx.base.BaseViewModel;

public class SettingActivityWebViewBindingImpl extends SettingActivityWebViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers differ from the order of the super arguments. For example, progress is slot 4 and
   * title is slot 3, yet the constructor passes progress before title. Any change here must be
   * matched in those casts.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.open, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.progress, 4);
    sViewsWithIds.put(R.id.webview, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public SettingActivityWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 6 covers the root in slot 0 and the five mapped views in slots 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SettingActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ProgressBar) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.webkit.WebView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared and setRootTag then records this binding on the root, so the root
    // carries this binding instead of its old tag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L replaces the all-ones start value, so one pending rebind is recorded.
        // hasPendingBindings tests only for non-zero, and executeBindings resets the value to 0.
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
    // Returns true only for BR.viewmodel and false for any other id. The cast throws
    // ClassCastException when the value is not a BaseViewModel.
    if (BR.viewmodel == variableId) {
      setViewmodel((xyz.mxlei.mvvmx.base.BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewmodel(@Nullable xyz.mxlei.mvvmx.base.BaseViewModel Viewmodel) {

    // Only keeps the reference; no flag is raised and no rebind is requested.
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

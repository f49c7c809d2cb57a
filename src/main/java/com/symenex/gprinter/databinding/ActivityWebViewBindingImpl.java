/*
 * Concrete binding for activity_web_view. The constructor has mapBindings fill a six-slot array
 * (root plus five id-tagged views), passes them to the parent constructor and calls invalidateAll.
 * invalidateAll, hasPendingBindings and executeBindings share one synchronized long of dirty bits.
 * executeBindings writes nothing to the views and only resets the bits.
 */
package com.symenex.gprinter.databinding;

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

import com.symenex.gprinter.R;

import xyz.mxlei.mvvmx.base.BaseViewModel;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots: back 1, open 2, title 3, progress 4, webview 5; the constructor passes progress (slot
   * 4) before title (slot 3) because the parent's parameter order differs from slot order.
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

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots: root at 0 plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ProgressBar) bindings[4]
        , (TextView) bindings[3]
        , (WebView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's inflation tag so setRootTag can attach this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Value 2 overwrites any earlier bits, so a rebind stays pending until executeBindings sets
      // 0.
      mDirtyFlags = 2L;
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
    // Only id 11 is accepted and routed to setViewmodel; other ids return false.
    boolean variableSet = true;
    // 11 is the generated id of the "viewmodel" variable
    if (11 == variableId) {
      setViewmodel((BaseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable BaseViewModel Viewmodel) {
    // Only stores the reference; no dirty bit is set and no rebind is requested.
    this.mViewmodel = Viewmodel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the pending state: 2 becomes 0, after which hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}

/*
 * Binds fragment_template_online when its root is a LinearLayout. It fills the same four parent
 * fields as the ConstraintLayout variant, but list_menu sits in slot 1 and search_layout in slot
 * 2. The views are looked up once, at construction. The view model is only stored, and
 * executeBindings does nothing but clear the dirty flags.
 */
package com.symenex.gprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;

public class FragmentTemplateOnlineBindingLandImpl extends FragmentTemplateOnlineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // These slot numbers differ from FragmentTemplateOnlineBindingImpl. Change them only together
    // with the indexes in the private constructor, or the casts there will fail.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.list_menu, 1);
    sViewsWithIds.put(R.id.search_layout, 2);
    sViewsWithIds.put(R.id.refresh_layout, 3);
    sViewsWithIds.put(R.id.list_label, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentTemplateOnlineBindingLandImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentTemplateOnlineBindingLandImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // listLabel takes slot 4, listMenu slot 1, refreshLayout slot 3 and searchLayout slot 2.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        , (xyz.mxlei.mxui.searchbox.SearchLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit and schedules a pass through requestRebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from construction until the first executeBindings, because no setter raises a
        // bit again.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 11 is accepted; for every other id the method returns false.
    if (11 == variableId) {
      setViewmodel((com.symenex.gprinter.ui.viewmodel.MainOnlineViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable com.symenex.gprinter.ui.viewmodel.MainOnlineViewModel Viewmodel) {
    // Neither notifies nor rebinds, matching the other variant.
    this.mViewmodel = Viewmodel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so every change report returns false.
    switch (localFieldId) {
      default:
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

}

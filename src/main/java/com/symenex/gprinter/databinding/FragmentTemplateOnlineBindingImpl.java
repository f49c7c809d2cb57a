/*
 * Binds fragment_template_online when its root is a ConstraintLayout. The constructor collects the
 * layout's views into a five-slot array, passes slots 1 to 4 to the parent's fields and keeps slot
 * 0 as the root. No view reads the view model, so setViewmodel only stores it and executeBindings
 * only clears the dirty flags.
 */
package com.symenex.gprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;

public class FragmentTemplateOnlineBindingImpl extends FragmentTemplateOnlineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to array slots: search_layout 1, list_menu 2, refresh_layout 3, list_label 4,
    // with slot 0 left for the root. The casts in the private constructor depend on this order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.search_layout, 1);
    sViewsWithIds.put(R.id.list_menu, 2);
    sViewsWithIds.put(R.id.refresh_layout, 3);
    sViewsWithIds.put(R.id.list_label, 4);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentTemplateOnlineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the four ids above plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentTemplateOnlineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        , (xyz.mxlei.mxui.searchbox.SearchLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the binding pending, so hasPendingBindings returns true until executeBindings has run
    // once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The only bit used stands for a full rebind; it overwrites any earlier value, including
        // the initial -1.
        mDirtyFlags = 0x2L;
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
    // Id 11 is the only variable this binding accepts. Any other id returns false and changes
    // nothing.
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
    // Stores the model without setting a dirty bit or requesting a rebind, since no view depends
    // on it.
    this.mViewmodel = Viewmodel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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

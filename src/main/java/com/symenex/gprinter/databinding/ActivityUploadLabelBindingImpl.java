/*
 * Concrete binding for activity_upload_label. The constructor has mapBindings collect the root and
 * three id-tagged views into a four-slot array, passes them to the parent constructor and then
 * marks everything dirty. One long of dirty bits, guarded by synchronized(this), links
 * invalidateAll, hasPendingBindings and executeBindings. No view property is written from the view
 * model, so executing bindings only clears those bits.
 */
package com.symenex.gprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.UploadLabelViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

public class ActivityUploadLabelBindingImpl extends ActivityUploadLabelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the mapBindings array; slot 0 is the root, so toolbar is
   * bindings[1], upload bindings[2] and list bindings[3].
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.upload, 2);
    sViewsWithIds.put(R.id.list, 3);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Starts with every bit set (-1), so a binding counts as pending even before invalidateAll runs;
   * 0 means nothing is pending.
   */
  private long mDirtyFlags = -1L;

  public ActivityUploadLabelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the slot count: the root plus the three ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityUploadLabelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ListView) bindings[3]
        , (AppToolbar) bindings[1]
        , (Button) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the tag the root carried from inflation, and setRootTag then records this binding on
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Value 2 replaces any earlier bits, so hasPendingBindings stays true until executeBindings
      // sets 0.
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
    // Only id 11 is accepted and routed to setViewmodel; any other id returns false.
    boolean variableSet = true;
    // 11 is the generated id of the "viewmodel" variable
    if (11 == variableId) {
      setViewmodel((UploadLabelViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable UploadLabelViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (local field count 0), so a field change never requests a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // After construction the flag is 2; one execution brings it to 0, and hasPendingBindings
      // then returns false.
      mDirtyFlags = 0;
    }
  }
}

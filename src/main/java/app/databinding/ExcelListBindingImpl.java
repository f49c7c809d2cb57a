/*
 * Binds a list screen to its view model. The view model supplies an observable item list and an
 * item binding, which are handed to the recycler view's adapter, and a click target for the action
 * button. Setters and observable callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bits are set: 0x1 is the item list, 0x2 the view model and 0x4 a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symenex.gprinter.ui.viewmodel.ExcelListViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

public class ExcelListBindingImpl extends ExcelListBinding {

  /**
   * Keys registered here are resolved by mapBindings into array slots 3 and 4, which become the
   * toolbar and the text view passed to the superclass.
   */
  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296969, 3);
    sViewsWithIds.put(2131297006, 4);
  }

  private ImportClickListener clickHandler;
  @NonNull private final ConstraintLayout rootLayout;
  /**
   * Starts with every bit set, so hasPendingBindings is true even before the constructor's
   * invalidateAll narrows it to 0x4.
   */
  private long dirtyFlags = -1;

  public ExcelListBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ExcelListBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings ) {
    // A local field count of 1 gives one observable slot, slot 0, which holds the item list.
    super(bindingComponent, root, 1
        , (Button) bindings[2]
        , (RecyclerView) bindings[1]
        , (AppToolbar) bindings[3]
        , (TextView) bindings[4]
    );
    this.actionButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // 0x4 falls inside both masks tested by executeBindings (0x7 and 0x6), so every view is
      // refreshed.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  public void setViewModel(@Nullable final ExcelListViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable)  {
    // Id 11 is the view model variable; any other id returns false, telling the caller that this
    // layout does not declare it.
    if (11 == variableId) {
      setViewModel((ExcelListViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onItemsChanged((ObservableList) object, fieldId);
    }
    return false;
  }
  private boolean onItemsChanged(
      final ObservableList Items, final int fieldId) {
    // Only fieldId 0 marks the list dirty; any other id returns false and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking a snapshot and clearing it under the lock keeps any bits set by changes that arrive
      // during this pass for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final me.tatarka.bindingcollectionadapter2.ItemBinding itemBindingPath;
    final ObservableList itemsPath;
    final ImportClickListener androidViewViewOnClickListener;
    final ExcelListViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x7L) != 0) {

      if (viewModel != null) {
        itemsPath = viewModel.getExcelItems();
        itemBindingPath = viewModel.getItemBinding();
      }
      else {
        itemsPath = null;
        itemBindingPath = null;
      }
      // Re-registers slot 0 on whatever list the view model returns now, so later changes to that
      // list set bit 0x1.
      updateRegistration(0, itemsPath);
    }
    else {
      itemBindingPath = null;
      itemsPath = null;
    }
    // A list change alone (0x1) skips this block, so the click listener is rebuilt only when the
    // view model is set or everything is refreshed.
    if ((dirtyFlags & 0x6L) != 0) {

        if (viewModel != null) {
          // read viewModel::clickImportExcel
          androidViewViewOnClickListener = (((this.clickHandler == null) ? (this.clickHandler = new ImportClickListener()) : this.clickHandler).setModel(viewModel));
        }
        else {
          androidViewViewOnClickListener = null;
        }
    }
    else {
      androidViewViewOnClickListener = null;
    }

    if ((dirtyFlags & 0x6L) != 0) {

      this.actionButton.setOnClickListener(androidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBindingPath, itemsPath, null, null, null, null);
    }
  }
  // Listener Stub Implementations
  public static class ImportClickListener implements android.view.View.OnClickListener{
    private ExcelListViewModel model;
    public ImportClickListener setModel(final ExcelListViewModel viewModel) {
      this.model = viewModel;
      // Returning null for a null model gives the button no listener at all, instead of one with
      // nothing to call.
      return (viewModel == null) ? null : this;
    }
    @Override
    public void onClick(final android.view.View arg0) {
      this.model.clickImportExcel(arg0); 
    }
  }
}

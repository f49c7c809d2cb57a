/*
 * Shows a file's name and path, taken from the view model's two observable string fields, in two
 * text views. Setters and observable callbacks OR bits into dirtyFlags (0x1 name, 0x2 path, 0x4
 * view model, 0x8 full refresh) and request a rebind. executeBindings takes and clears these bits
 * and re-reads only the field whose mask is hit, so a change to one field leaves the other text
 * view alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.ui.viewmodel.OpenTFileViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

import xyz.mxlei.mvvmx.R;

public class OpenTFileBindingImpl extends OpenTFileBinding {

  /**
   * R.id.title is resolved into slot 3, which becomes the toolbar passed to the superclass.
   */
  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 3);
  }

  @NonNull private final ScrollView scrollView;
  @NonNull private final TextView fileNameText;
  @NonNull private final TextView filePathText;
  private long dirtyFlags = -1;

  public OpenTFileBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private OpenTFileBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Two observable slots: slot 0 holds the name field and slot 1 the path field.
    super(bindingComponent, root, 2
        , (AppToolbar) bindings[3]
    );
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.fileNameText = (TextView) bindings[1];
    this.fileNameText.setTag(null);
    this.filePathText = (TextView) bindings[2];
    this.filePathText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // 0x8 falls inside both masks 0xd and 0xe, so both text views are refreshed.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  public void setViewModel(@Nullable final OpenTFileViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable)  {
    // Id 11 is the view model; other ids return false.
    if (11 == variableId) {
      setViewModel((OpenTFileViewModel) variable);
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
        return onFileNameChanged((ObservableField<String>) object, fieldId);
      case 1 :
        return onFilePathChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onFileNameChanged(
      final ObservableField<String> FileName, final int fieldId) {
    // Only fieldId 0 marks the name dirty; other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onFilePathChanged(
      final ObservableField<String> FilePath, final int fieldId) {
    // Same rule for the path field, which sets bit 0x2.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking a snapshot and clearing it under the lock keeps any bits set during this pass for
      // the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String tFileNameFileNamei = null;
    String tFilePathFilePathi = null;
    ObservableField<String> tFileName;
    final OpenTFileViewModel viewModel = this.viewModel;
    ObservableField<String> tFilePath;
    final String tFileNameFileName;
    final String tFilePathFilePath;
    // 0xf is true for any pending bit; each inner mask adds the view model and full-refresh bits
    // to its own field bit, for example 0xd = 0x1 | 0x4 | 0x8.
    if ((dirtyFlags & 0xfL) != 0) {


      if ((dirtyFlags & 0xdL) != 0) {


        tFileName = (viewModel != null) ? viewModel.getFileName() : null;
        // Registers slot 0 on the current name field so its later changes set 0x1; a null view
        // model or field leaves the text null.
        updateRegistration(0, tFileName);


        if (tFileName != null) {
          // read tFileName.get()
          tFileNameFileNamei = tFileName.get();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {


        tFilePath = (viewModel != null) ? viewModel.getFilePath() : null;
        updateRegistration(1, tFilePath);


        if (tFilePath != null) {
          // read tFilePath.get()
          tFilePathFilePathi = tFilePath.get();
        }
      }
      // When only one mask is hit, the other string stays null, but it is applied only under its
      // own mask, so the untouched view keeps its text.
      tFileNameFileName = tFileNameFileNamei;
      tFilePathFilePath = tFilePathFilePathi;
    } else {
      tFileNameFileName = null;
      tFilePathFilePath = null;
    }

    if ((dirtyFlags & 0xdL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileNameText, tFileNameFileName);
    }
    // For example, a path change alone sets 0x2: 0xe matches and 0xd does not, so only
    // filePathText is updated.
    if ((dirtyFlags & 0xeL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filePathText, tFilePathFilePath);
    }
  }
}

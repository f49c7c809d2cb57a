/*
 * Binds a single image item. A url string, held in the superclass's text field, is passed to
 * BindingImageView.setAdapter for the one image view whenever the url is set or a full refresh
 * runs. The binding has no observable fields, so onFieldChange has nothing to track.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xyz.mxlei.mvvmx.binding.BindingImageView;

public class ImageItemBinding extends BaseTextBinding {

  /**
   * Null here means both array slots are filled without any id lookup.
   */
  @Nullable private static final SparseIntArray sViewsWithIds = null;

  @NonNull private final ConstraintLayout rootLayout;
  @NonNull private final ImageView imageView;
  private long dirtyFlags = -1;

  public ImageItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private ImageItemBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings ) {
    // Zero local fields: the url is a plain string, not an observable.
    super(bindingComponent, root, 0
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.imageView = (ImageView) bindings[1];
    this.imageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-refresh bit; executeBindings tests 0x3, so either this bit or the url bit
      // 0x1 reapplies the image.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  public void setUrl(@Nullable final String Url) {
    this.text = Url;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable)  {
    if (2 == variableId) {
      // Id 2 is the url variable; other ids return false.
      setUrl((java.lang.String) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final String Url = this.text;

    if ((dirtyFlags & 0x3L) != 0) {

      // Passes the url read at the start of this pass with a null third argument; a url set during
      // the pass leaves bit 0x1 set for the next pass.
      BindingImageView.setAdapter(this.imageView, Url, null);
    }
  }
}

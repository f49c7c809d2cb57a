/*
 * Declares the typed binding for the print_fragment_my_product layout. Its final fields expose the
 * views that have ids, and the static inflate and bind methods create an instance through
 * ViewDataBinding. A concrete subclass fills those fields and implements setViewmodel. Callers
 * inflate or bind first, then set a MyProductFragmentViewModel so the layout's expressions can
 * read it.
 */
package com.symenex.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.print.R;
import com.symenex.print.ui.table.fragment.MyProductFragmentViewModel;
import com.symenex.print.ui.widget.ImageTextButton;

public abstract class PrintFragmentMyProductBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final Button btnImport;

  @NonNull
  public final ImageTextButton btnVideo;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutPreview;

  @NonNull
  public final TextView tvSize;

  /**
   * Holds the view model. Only the concrete setViewmodel writes it, so it stays null until one is
   * set, and getViewmodel can return null.
   */
  @Bindable
  protected MyProductFragmentViewModel mViewmodel;

  /**
   * Receives views already located in the inflated hierarchy, which stay fixed for the binding's
   * life. _localFieldCount is the number of observable slots the subclass registers, and it goes
   * straight to ViewDataBinding.
   */
  protected PrintFragmentMyProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottom, Button btnImport, ImageTextButton btnVideo, LinearLayout layoutDelete,
      LinearLayout layoutPreview, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.btnImport = btnImport;
    this.btnVideo = btnVideo;
    this.layoutDelete = layoutDelete;
    this.layoutPreview = layoutPreview;
    this.tvSize = tvSize;
  }

  public abstract void setViewmodel(@Nullable MyProductFragmentViewModel viewmodel);

  @Nullable
  public MyProductFragmentViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static PrintFragmentMyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default DataBindingComponent, so callers do not have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintFragmentMyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both root-taking inflate overloads end here. inflateInternal inflates the layout into root,
    // attaches it only when attachToRoot is true, and returns the binding made for it.
    return ViewDataBinding.<PrintFragmentMyProductBinding>inflateInternal(inflater, R.layout.print_fragment_my_product, root, attachToRoot, component);
  }

  @NonNull
  public static PrintFragmentMyProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintFragmentMyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<PrintFragmentMyProductBinding>inflateInternal(inflater, R.layout.print_fragment_my_product, null, false, component);
  }

  public static PrintFragmentMyProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintFragmentMyProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from print_fragment_my_product and casts the base result to
    // this type.
    return (PrintFragmentMyProductBinding)bind(component, view, R.layout.print_fragment_my_product);
  }
}

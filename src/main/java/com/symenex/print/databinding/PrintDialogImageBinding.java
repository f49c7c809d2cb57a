/*
 * Holds the dialog layout's single HorizontalListView as a non-null typed field and declares no
 * bindable variables. The inflate overloads and bind all target one layout resource. Those without
 * a component argument supply the default binding component and defer to the deprecated variants,
 * which call the library's internal inflate or bind.
 */
package com.symenex.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.print.R;
import com.symenex.print.ui.widget.HorizontalListView;

public abstract class PrintDialogImageBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalListView list;

  /**
   * The list view comes already resolved from the inflated tree and cannot be replaced later.
   */
  protected PrintDialogImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalListView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static PrintDialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintDialogImageBinding>inflateInternal(inflater, R.layout.print_dialog_image, root, attachToRoot, component);
  }

  @NonNull
  public static PrintDialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must place the returned root in a container itself.
    return ViewDataBinding.<PrintDialogImageBinding>inflateInternal(inflater, R.layout.print_dialog_image, null, false, component);
  }

  @NonNull
  public static PrintDialogImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding for a view already inflated from this layout, typed by the cast.
    return (PrintDialogImageBinding)bind(component, view, R.layout.print_dialog_image);
  }
}

/*
 * Holds direct references to the four views of the print_adapter_my_excel_bind layout, an image
 * and three text views, with no bindable variable. Callers create it either through the inflate
 * overloads, which load the layout, or through bind on an existing view, and then fill the views
 * themselves. The short overloads pass DataBindingUtil's default component on to the deprecated
 * ones.
 */
package com.symenex.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.print.R;

public abstract class PrintAdapterMyExcelBindBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvColumn;

  @NonNull
  public final TextView tvSub;

  /**
   * Receives views already found by a subclass; the fields are final, so they stay fixed for this
   * binding.
   */
  protected PrintAdapterMyExcelBindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, TextView title, TextView tvColumn, TextView tvSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
    this.tvColumn = tvColumn;
    this.tvSub = tvSub;
  }

  @NonNull
  public static PrintAdapterMyExcelBindBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintAdapterMyExcelBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated views join root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<PrintAdapterMyExcelBindBinding>inflateInternal(inflater, R.layout.print_adapter_my_excel_bind, root, attachToRoot, component);
  }

  @NonNull
  public static PrintAdapterMyExcelBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintAdapterMyExcelBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<PrintAdapterMyExcelBindBinding>inflateInternal(inflater, R.layout.print_adapter_my_excel_bind, null, false, component);
  }

  public static PrintAdapterMyExcelBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintAdapterMyExcelBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from print_adapter_my_excel_bind.
    return (PrintAdapterMyExcelBindBinding)bind(component, view, R.layout.print_adapter_my_excel_bind);
  }
}

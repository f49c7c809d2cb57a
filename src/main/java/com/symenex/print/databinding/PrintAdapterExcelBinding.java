/*
 * Exposes an adapter item layout's views as typed, non-null fields: an icon, three text views and
 * the ConstraintLayout container. It declares no bindable variables, so it only caches view
 * lookups. The inflate and bind factories share one layout resource. The overloads without a
 * component use the default binding component and forward to the deprecated variants, which call
 * the library's internal inflate or bind.
 */
package com.symenex.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.print.R;

public abstract class PrintAdapterExcelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final TextView open;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView title;

  /**
   * Every view reference is fixed at construction. Subclasses pass them in from the mapped view
   * tree.
   */
  protected PrintAdapterExcelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout layout2, TextView open, TextView sub, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.layout2 = layout2;
    this.open = open;
    this.sub = sub;
    this.title = title;
  }

  @NonNull
  public static PrintAdapterExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintAdapterExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return ViewDataBinding.<PrintAdapterExcelBinding>inflateInternal(inflater, R.layout.print_adapter_excel, root, attachToRoot, component);
  }

  @NonNull
  public static PrintAdapterExcelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintAdapterExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrintAdapterExcelBinding>inflateInternal(inflater, R.layout.print_adapter_excel, null, false, component);
  }

  @NonNull
  public static PrintAdapterExcelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintAdapterExcelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the request names this same layout resource.
    return (PrintAdapterExcelBinding)bind(component, view, R.layout.print_adapter_excel);
  }
}

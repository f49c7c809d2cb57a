/*
 * Exposes the title, name and cancel text views of the print_dialog_bind_excel layout, plus static
 * factories that inflate the layout or attach to an existing copy of it. Inflation goes through
 * ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind, both keyed by
 * R.layout.print_dialog_bind_excel. DataBindingUtil.getDefaultComponent() fills in when no
 * component is given. The constructor stores the views in final fields, so they cannot be
 * reassigned later.
 */
package com.symenex.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.print.R;

public abstract class PrintDialogBindExcelBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  /**
   * Assignment is by position, so views must arrive in cancel, name, title order; all are
   * TextViews, so a swap would compile but wire the wrong view.
   */
  protected PrintDialogBindExcelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView name, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.name = name;
    this.title = title;
  }

  /**
   * With attachToRoot false, a non-null root only provides layout parameters; with true, the
   * layout is added to it.
   */
  @NonNull
  public static PrintDialogBindExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintDialogBindExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintDialogBindExcelBinding>inflateInternal(inflater, R.layout.print_dialog_bind_excel, root, attachToRoot, component);
  }

  /**
   * Ends in a null root with attachToRoot false, so the returned view has no parent.
   */
  @NonNull
  public static PrintDialogBindExcelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintDialogBindExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrintDialogBindExcelBinding>inflateInternal(inflater, R.layout.print_dialog_bind_excel, null, false, component);
  }

  /**
   * Wraps a view already inflated from print_dialog_bind_excel; the cast in the overload below
   * depends on that.
   */
  @NonNull
  public static PrintDialogBindExcelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintDialogBindExcelBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrintDialogBindExcelBinding)bind(component, view, R.layout.print_dialog_bind_excel);
  }
}

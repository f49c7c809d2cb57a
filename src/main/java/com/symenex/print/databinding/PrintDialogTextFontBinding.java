/*
 * Holds the list and title of the text-font dialog layout as public final fields, with static
 * inflate and bind factories for that layout. Each overload without a component argument passes
 * DataBindingUtil's default component to its deprecated twin. The twin calls ViewDataBinding with
 * the print_dialog_text_font layout id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.symenex.print.R;

public abstract class PrintDialogTextFontBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView title;

  /**
   * Stores the list and the title exactly as the subclass passes them. The local field count goes
   * to the parent unchanged.
   */
  protected PrintDialogTextFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.title = title;
  }

  @NonNull
  public static PrintDialogTextFontBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller attaches the
    // result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogTextFontBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintDialogTextFontBinding>inflateInternal(inflater, R.layout.print_dialog_text_font, root, attachToRoot, component);
  }

  @NonNull
  public static PrintDialogTextFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogTextFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrintDialogTextFontBinding>inflateInternal(inflater, R.layout.print_dialog_text_font, null, false, component);
  }

  /**
   * Expects a view inflated from print_dialog_text_font, and casts the binding found for it to
   * this type.
   */
  public static PrintDialogTextFontBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintDialogTextFontBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrintDialogTextFontBinding)bind(component, view, R.layout.print_dialog_text_font);
  }
}

/*
 * Abstract binding for the print_widget_template_item layout that holds two image views and two
 * text views as public final fields and declares no bindable variables. The inflate overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads. Those inflate the layout through inflateInternal, while bind wraps a view already
 * inflated from that layout.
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

public abstract class PrintWidgetTemplateItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Called by the concrete binding with views it has already located. The local field count goes
   * straight to ViewDataBinding.
   */
  protected PrintWidgetTemplateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView selected, TextView text1, TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.selected = selected;
    this.text1 = text1;
    this.text2 = text2;
  }

  @NonNull
  public static PrintWidgetTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintWidgetTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // parameters from it.
    return ViewDataBinding.<PrintWidgetTemplateItemBinding>inflateInternal(inflater, R.layout.print_widget_template_item, root, attachToRoot, component);
  }

  @NonNull
  public static PrintWidgetTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintWidgetTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back detached and without parent layout parameters, so the
    // caller must attach it.
    return ViewDataBinding.<PrintWidgetTemplateItemBinding>inflateInternal(inflater, R.layout.print_widget_template_item, null, false, component);
  }

  @NonNull
  public static PrintWidgetTemplateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintWidgetTemplateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // to this type.
    return (PrintWidgetTemplateItemBinding)bind(component, view, R.layout.print_widget_template_item);
  }
}

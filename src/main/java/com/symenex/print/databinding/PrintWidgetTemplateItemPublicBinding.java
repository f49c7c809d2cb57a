/*
 * Abstract binding for the print_widget_template_item_public layout. It exposes five views as
 * public final fields: an ImageTextButton, two image views including a lock image, and two text
 * views. It has no bindable variables. Static factories either inflate that layout or bind to an
 * existing view. The overloads without a component pass DataBindingUtil's default component on to
 * the deprecated ones, which do the work.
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
import com.symenex.print.ui.widget.ImageTextButton;

public abstract class PrintWidgetTemplateItemPublicBinding extends ViewDataBinding {
  @NonNull
  public final ImageTextButton btn1;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageLock;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * The concrete binding supplies these views from its bindings array, whose slot order differs
   * from this parameter order.
   */
  protected PrintWidgetTemplateItemPublicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageTextButton btn1, ImageView image, ImageView imageLock,
      TextView text1, TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.image = image;
    this.imageLock = imageLock;
    this.text1 = text1;
    this.text2 = text2;
  }

  @NonNull
  public static PrintWidgetTemplateItemPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintWidgetTemplateItemPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to its root, typed as
    // this class.
    return ViewDataBinding.<PrintWidgetTemplateItemPublicBinding>inflateInternal(inflater, R.layout.print_widget_template_item_public, root, attachToRoot, component);
  }

  @NonNull
  public static PrintWidgetTemplateItemPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintWidgetTemplateItemPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root belongs to no view group
    // until the caller adds it.
    return ViewDataBinding.<PrintWidgetTemplateItemPublicBinding>inflateInternal(inflater, R.layout.print_widget_template_item_public, null, false, component);
  }

  @NonNull
  public static PrintWidgetTemplateItemPublicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintWidgetTemplateItemPublicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result, which is built according to the layout id
    // print_widget_template_item_public.
    return (PrintWidgetTemplateItemPublicBinding)bind(component, view, R.layout.print_widget_template_item_public);
  }
}

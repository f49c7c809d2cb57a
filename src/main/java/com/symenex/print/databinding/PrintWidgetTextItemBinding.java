/*
 * Abstract binding for the print_widget_text_item layout, with an image view, a DrawableTextView
 * and one bindable Device variable. getItem returns the device last stored by setItem, which the
 * concrete binding implements to mark the item dirty and schedule a rebind. The static inflate and
 * bind overloads build the binding from that layout, using DataBindingUtil's default component
 * when none is given.
 */
package com.symenex.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.base.ui.DrawableTextView;
import com.symenex.print.R;
import com.symenex.print.ui.connect.Device;

public abstract class PrintWidgetTextItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final DrawableTextView text;

  @Bindable
  protected Device mItem;

  protected PrintWidgetTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, DrawableTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }

  /**
   * Accepts null. The concrete binding then clears the text, uses the usb icon and hides the
   * image.
   */
  public abstract void setItem(@Nullable Device item);

  @Nullable
  public Device getItem() {
    return mItem;
  }

  @NonNull
  public static PrintWidgetTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintWidgetTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintWidgetTextItemBinding>inflateInternal(inflater, R.layout.print_widget_text_item, root, attachToRoot, component);
  }

  @NonNull
  public static PrintWidgetTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintWidgetTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<PrintWidgetTextItemBinding>inflateInternal(inflater, R.layout.print_widget_text_item, null, false, component);
  }

  @NonNull
  public static PrintWidgetTextItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintWidgetTextItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrintWidgetTextItemBinding)bind(component, view, R.layout.print_widget_text_item);
  }
}

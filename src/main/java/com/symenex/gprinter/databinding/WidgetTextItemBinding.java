/*
 * Declares the binding for the widget_text_item layout, which holds an ImageView, a
 * DrawableTextView and one bindable Device. setItem is abstract, so storing the device and
 * refreshing the views is left to an implementing subclass. getItem returns the stored field. The
 * static inflate and bind factories all end in ViewDataBinding.inflateInternal or bind with the
 * R.layout.widget_text_item id.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.core.Device;
import com.symenex.gprinter.ui.widget.DrawableTextView;

public abstract class WidgetTextItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final DrawableTextView text;

  /**
   * The device shown by this row. It is null until setItem is called.
   */
  @Bindable
  protected Device mItem;

  protected WidgetTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, DrawableTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }

  /**
   * Accepts null.
   */
  public abstract void setItem(@Nullable Device Item);

  @Nullable
  public Device getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the parent is used only to build
   * layout parameters.
   */
  @NonNull
  public static WidgetTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetTextItemBinding>inflateInternal(inflater, R.layout.widget_text_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is not attached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static WidgetTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetTextItemBinding>inflateInternal(inflater, R.layout.widget_text_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from widget_text_item instead of creating a new one.
   */
  public static WidgetTextItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetTextItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetTextItemBinding)bind(component, view, R.layout.widget_text_item);
  }
}

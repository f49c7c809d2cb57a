/*
 * Declares the binding for the widget_template_item_public layout. It only holds references to two
 * images and two text views and has no bindable values, so callers fill those views directly. The
 * static inflate and bind factories all end in ViewDataBinding.inflateInternal or bind with the
 * R.layout.widget_template_item_public id.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;

public abstract class WidgetTemplateItemPublicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageLock;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * The views are supplied by a subclass after it locates them in the inflated layout, and each
   * one is stored once.
   */
  protected WidgetTemplateItemPublicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, ImageView imageLock, TextView text1, TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageLock = imageLock;
    this.text1 = text1;
    this.text2 = text2;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the parent is used only to build
   * layout parameters and the row is not added to it.
   */
  @NonNull
  public static WidgetTemplateItemPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetTemplateItemPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetTemplateItemPublicBinding>inflateInternal(inflater, R.layout.widget_template_item_public, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row is not attached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static WidgetTemplateItemPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetTemplateItemPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetTemplateItemPublicBinding>inflateInternal(inflater, R.layout.widget_template_item_public, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from widget_template_item_public instead of creating a
   * new one.
   */
  public static WidgetTemplateItemPublicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetTemplateItemPublicBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetTemplateItemPublicBinding)bind(component, view, R.layout.widget_template_item_public);
  }
}

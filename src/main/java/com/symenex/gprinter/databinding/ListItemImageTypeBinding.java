/*
 * Typed binding for the list_item_image_type layout. It exposes one DrawableTextView and holds a
 * pair of Integers that an implementing subclass binds onto it. Static inflate and bind factories
 * create or attach the binding. The plain overloads pass DataBindingUtil's default component to
 * the deprecated ones, which do the inflating or binding.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.widget.DrawableTextView;

import kotlin.Pair;

public abstract class ListItemImageTypeBinding extends ViewDataBinding {
  @NonNull
  public final DrawableTextView text;

  /**
   * This is set only through the abstract setItem, and getItem returns the value as last set,
   * which may be null.
   */
  @Bindable
  protected Pair<Integer, Integer> mItem;

  /**
   * The subclass supplies the text view from its mapped bindings, and it is kept in the public
   * final field.
   */
  protected ListItemImageTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public abstract void setItem(@Nullable Pair<Integer, Integer> item);

  @Nullable
  public Pair<Integer, Integer> getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemImageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemImageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemImageTypeBinding>inflateInternal(inflater, R.layout.list_item_image_type, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemImageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemImageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the view is inflated detached and without
    // parent layout parameters.
    return ViewDataBinding.<ListItemImageTypeBinding>inflateInternal(inflater, R.layout.list_item_image_type, null, false, component);
  }

  @NonNull
  public static ListItemImageTypeBinding bind(@NonNull View view) {
    // The view passed in must already be inflated from list_item_image_type, since the deprecated
    // overload binds against that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemImageTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemImageTypeBinding)bind(component, view, R.layout.list_item_image_type);
  }
}

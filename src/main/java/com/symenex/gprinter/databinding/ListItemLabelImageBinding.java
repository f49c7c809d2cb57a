/*
 * Declares the binding for the list_item_label_image layout. It exposes the layout's image and
 * text views, and holds a String item and a BindingCommand click handler as bindable fields. Every
 * inflate and bind overload resolves to ViewDataBinding with that layout id, using
 * DataBindingUtil's default component when none is given.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;

import xyz.mxlei.mvvmx.binding.BindingCommand;

public abstract class ListItemLabelImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @Bindable
  protected String mItem;

  @Bindable
  protected BindingCommand mItemClickListener;

  /**
   * The image and text views arrive already looked up from the subclass's bindings array, so this
   * constructor only stores them.
   */
  protected ListItemLabelImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }

  /**
   * Implementations store the string in mItem, which getItem returns.
   */
  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  /**
   * Item click listener for list item.
   */
  public abstract void setItemClickListener(@Nullable BindingCommand itemClickListener);

  @Nullable
  public BindingCommand getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ListItemLabelImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the component overload with the default component. The parent and the attach flag
    // pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLabelImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemLabelImageBinding>inflateInternal(inflater, R.layout.list_item_label_image, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLabelImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLabelImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds the root view to a container itself.
    return ViewDataBinding.<ListItemLabelImageBinding>inflateInternal(inflater, R.layout.list_item_label_image, null, false, component);
  }

  public static ListItemLabelImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemLabelImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating one, and casts the result to this type.
    return (ListItemLabelImageBinding)bind(component, view, R.layout.list_item_label_image);
  }
}

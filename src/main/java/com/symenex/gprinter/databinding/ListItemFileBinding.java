/*
 * Holds the views of one list_item_file row: an icon, the container, and the name, open and size
 * text views. The row is bound to a File and two command callbacks. A subclass implements the
 * three setters and decides which views each one updates; the getters only return the stored
 * fields. The static inflate and bind factories all pass the list_item_file layout id to
 * ViewDataBinding, so a wrapped view must come from that layout.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;

import java.io.File;

import xyz.mxlei.mvvmx.binding.BindingCommand;

public abstract class ListItemFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView open;

  @NonNull
  public final TextView size;

  /**
   * The file this row stands for.
   */
  @Bindable
  protected File mItem;

  /**
   * Tap command; the subclass decides which view triggers it.
   */
  @Bindable
  protected BindingCommand mItemClickListener;

  /**
   * Second command, stored and returned in the same way as mItemClickListener.
   */
  @Bindable
  protected BindingCommand mItemPreviewClickListener;

  /**
   * The five views are kept in final fields and cannot change after construction.
   */
  protected ListItemFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout layout, TextView name, TextView open, TextView size) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.layout = layout;
    this.name = name;
    this.open = open;
    this.size = size;
  }

  /**
   * Subclasses implement each setter; only they decide whether the value marks views dirty or
   * triggers a rebind.
   */
  public abstract void setItem(@Nullable File item);

  @Nullable
  public File getItem() {
    return mItem;
  }

  public abstract void setItemClickListener(@Nullable BindingCommand itemClickListener);

  @Nullable
  public BindingCommand getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setItemPreviewClickListener(@Nullable BindingCommand itemPreviewClickListener);

  @Nullable
  public BindingCommand getItemPreviewClickListener() {
    return mItemPreviewClickListener;
  }

  /**
   * When attachToRoot is false the row is not added to root; root only supplies layout parameters.
   */
  @NonNull
  public static ListItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemFileBinding>inflateInternal(inflater, R.layout.list_item_file, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() in a view
   * tree itself.
   */
  @NonNull
  public static ListItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemFileBinding>inflateInternal(inflater, R.layout.list_item_file, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default binding component.
   */
  @NonNull
  public static ListItemFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_item_file.
    return (ListItemFileBinding)bind(component, view, R.layout.list_item_file);
  }
}

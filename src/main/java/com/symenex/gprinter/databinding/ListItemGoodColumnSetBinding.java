/*
 * Typed binding for the list_item_good_column_set layout. It exposes no views of its own, but
 * holds a pair of strings and a click command for the implementing subclass to bind and dispatch.
 * Static inflate and bind factories create or attach the binding. The plain overloads pass
 * DataBindingUtil's default component to the deprecated overloads, which do the work.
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

import kotlin.Pair;

import xyz.mxlei.mvvmx.binding.BindingCommand;

public abstract class ListItemGoodColumnSetBinding extends ViewDataBinding {
  /**
   * The subclass writes the pair's first and second values into two text views; null clears both.
   */
  @Bindable
  protected Pair<String, String> mItem;

  @Bindable
  protected BindingCommand mItemClickListener;

  /**
   * No view references are passed up, since the subclass takes its own views from the mapped
   * bindings array.
   */
  protected ListItemGoodColumnSetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Pair<String, String> item);

  @Nullable
  public Pair<String, String> getItem() {
    return mItem;
  }

  public abstract void setItemClickListener(@Nullable BindingCommand itemClickListener);

  @Nullable
  public BindingCommand getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ListItemGoodColumnSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGoodColumnSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<ListItemGoodColumnSetBinding>inflateInternal(inflater, R.layout.list_item_good_column_set, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemGoodColumnSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGoodColumnSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the view comes back detached and without
    // parent layout parameters.
    return ViewDataBinding.<ListItemGoodColumnSetBinding>inflateInternal(inflater, R.layout.list_item_good_column_set, null, false, component);
  }

  @NonNull
  public static ListItemGoodColumnSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemGoodColumnSetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemGoodColumnSetBinding)bind(component, view, R.layout.list_item_good_column_set);
  }
}

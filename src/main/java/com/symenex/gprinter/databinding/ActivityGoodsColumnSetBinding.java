/*
 * Binding base for the activity_goods_column_set layout. It holds the resolved toolbar view and a
 * bindable GoodsColumnSetViewModel field, and it builds instances either by inflating the layout
 * or by wrapping a view that already exists. Each overload without a component passes
 * DataBindingUtil's default component to its deprecated counterpart, which hands the layout id to
 * inflateInternal or bind. A concrete subclass supplies setViewmodel, and getViewmodel returns the
 * stored field.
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
import com.symenex.gprinter.ui.viewmodel.GoodsColumnSetViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

public abstract class ActivityGoodsColumnSetBinding extends ViewDataBinding {
  @NonNull
  public final AppToolbar toolbar;

  @Bindable
  protected GoodsColumnSetViewModel mViewmodel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable values the subclass will
   * register, and the toolbar arrives already looked up from the inflated tree.
   */
  protected ActivityGoodsColumnSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setViewmodel(@Nullable GoodsColumnSetViewModel viewmodel);

  @Nullable
  public GoodsColumnSetViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityGoodsColumnSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsColumnSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through to inflation, so with attachToRoot false the
    // parent only supplies layout params.
    return ViewDataBinding.<ActivityGoodsColumnSetBinding>inflateInternal(inflater, R.layout.activity_goods_column_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsColumnSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsColumnSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the returned root view stays detached until the caller
    // adds it.
    return ViewDataBinding.<ActivityGoodsColumnSetBinding>inflateInternal(inflater, R.layout.activity_goods_column_set, null, false, component);
  }

  public static ActivityGoodsColumnSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsColumnSetBinding bind(@NonNull View view, @Nullable Object component) {
    // bind picks the binding class from the layout id, and the result is cast to this type.
    return (ActivityGoodsColumnSetBinding)bind(component, view, R.layout.activity_goods_column_set);
  }
}

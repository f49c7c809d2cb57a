/*
 * Gives typed access to the print_activity_my_product layout: its action bar, its fragment
 * container and a bindable view-model. inflate creates the layout through
 * ViewDataBinding.inflateInternal, either under a given parent or detached. bind wraps a view that
 * was inflated earlier. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements the abstract
 * setViewmodel, and getViewmodel returns whatever that setter last stored.
 */
package com.symenex.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.symenex.base.ui.ActionBarView;
import com.symenex.print.R;

import xyz.mxlei.mvvmx.base.BaseViewModel;

public abstract class PrintActivityMyProductBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final FragmentContainerView container;

  /**
   * Written only by the subclass's setViewmodel and read by getViewmodel. It is null until a
   * view-model has been set.
   */
  @Bindable
  protected BaseViewModel mViewmodel;

  protected PrintActivityMyProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarView actionBar, FragmentContainerView container) {
    // The local field count tells the base class how many observable fields to track. The
    // implementation passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.container = container;
  }

  public abstract void setViewmodel(@Nullable BaseViewModel viewmodel);

  @Nullable
  public BaseViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static PrintActivityMyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null when none has been set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityMyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is used only to build layout params and the returned root
    // stays detached.
    return ViewDataBinding.<PrintActivityMyProductBinding>inflateInternal(inflater, R.layout.print_activity_my_product, root, attachToRoot, component);
  }

  @NonNull
  public static PrintActivityMyProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityMyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return ViewDataBinding.<PrintActivityMyProductBinding>inflateInternal(inflater, R.layout.print_activity_my_product, null, false, component);
  }

  @NonNull
  public static PrintActivityMyProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityMyProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a print_activity_my_product layout. The cast narrows the plain
    // ViewDataBinding that the base bind returns.
    return (PrintActivityMyProductBinding)bind(component, view, R.layout.print_activity_my_product);
  }
}

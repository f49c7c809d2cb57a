/*
 * Declares the binding type for the print_activity_preview layout. It holds that layout's action
 * bar and PhotoView, plus a BaseViewModel variable, while a concrete subclass supplies the view
 * lookup and binding logic. Every static inflate and bind overload ends in ViewDataBinding with
 * the same layout id, and the overloads without a component argument pass DataBindingUtil's
 * default component.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.symenex.base.ui.ActionBarView;
import com.symenex.print.R;

import xyz.mxlei.mvvmx.base.BaseViewModel;

public abstract class PrintActivityPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final PhotoView image;

  /**
   * Set only through the abstract setViewmodel; it stays null until a subclass stores a value.
   */
  @Bindable
  protected BaseViewModel mViewmodel;

  protected PrintActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarView actionBar, PhotoView image) {
    // _localFieldCount tells the base class how many observable slots to reserve.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.image = image;
  }

  public abstract void setViewmodel(@Nullable BaseViewModel viewmodel);

  @Nullable
  public BaseViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static PrintActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<PrintActivityPreviewBinding>inflateInternal(inflater, R.layout.print_activity_preview, root, attachToRoot, component);
  }

  @NonNull
  public static PrintActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached anywhere.
    return ViewDataBinding.<PrintActivityPreviewBinding>inflateInternal(inflater, R.layout.print_activity_preview, null, false, component);
  }

  @NonNull
  public static PrintActivityPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated print_activity_preview layout.
    return (PrintActivityPreviewBinding)bind(component, view, R.layout.print_activity_preview);
  }
}

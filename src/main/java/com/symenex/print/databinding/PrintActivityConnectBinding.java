/*
 * Declares the typed binding for the print_activity_connect layout. It exposes the action bar and
 * the device list views and holds the bindable ConnectViewModel. Its inflate and bind factories
 * all resolve to the same layout resource. setViewmodel is left abstract for the implementation
 * class, which also supplies the views through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.symenex.base.ui.ActionBarView;
import com.symenex.print.R;
import com.symenex.print.ui.connect.ConnectViewModel;

public abstract class PrintActivityConnectBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written by the implementation's setViewmodel and returned by getViewmodel; null until the
   * first set.
   */
  @Bindable
  protected ConnectViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields the implementation tracks.
   */
  protected PrintActivityConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarView actionBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewmodel(@Nullable ConnectViewModel viewmodel);

  @Nullable
  public ConnectViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static PrintActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component, the usual entry point for callers.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object. This method is not meant to be
   * called by clients.
   */
  @NonNull
  @Deprecated
  public static PrintActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root, as with LayoutInflater.
    return ViewDataBinding.<PrintActivityConnectBinding>inflateInternal(inflater, R.layout.print_activity_connect, root, attachToRoot, component);
  }

  @NonNull
  public static PrintActivityConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object. This method is not meant to be
   * called by clients.
   */
  @NonNull
  @Deprecated
  public static PrintActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout params are applied.
    return ViewDataBinding.<PrintActivityConnectBinding>inflateInternal(inflater, R.layout.print_activity_connect, null, false, component);
  }

  public static PrintActivityConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object. This method is not meant to be
   * called by clients.
   */
  @Deprecated
  public static PrintActivityConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from print_activity_connect; the cast assumes it came from
    // that layout.
    return (PrintActivityConnectBinding)bind(component, view, R.layout.print_activity_connect);
  }
}

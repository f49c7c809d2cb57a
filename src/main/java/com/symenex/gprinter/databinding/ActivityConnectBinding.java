/*
 * Declares the abstract binding for the activity_connect layout. Its RecyclerView and AppToolbar
 * are held in public fields, and a ConnectPrinterViewModel sits in a protected @Bindable field
 * that a subclass sets through setViewmodel. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_connect, and bind uses
 * ViewDataBinding.bind with the same id. The short forms pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.ConnectPrinterViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

public abstract class ActivityConnectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * getViewmodel returns this field as it stands. It stays null until a subclass setViewmodel
   * assigns it.
   */
  @Bindable
  protected ConnectPrinterViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields this binding can register.
   * The views are passed in by the subclass that found them.
   */
  protected ActivityConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, AppToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewmodel(@Nullable ConnectPrinterViewModel viewmodel);

  @Nullable
  public ConnectPrinterViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConnectBinding>inflateInternal(inflater, R.layout.activity_connect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root view gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ActivityConnectBinding>inflateInternal(inflater, R.layout.activity_connect, null, false, component);
  }

  public static ActivityConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_connect layout for the layout check and the cast to
    // hold.
    return (ActivityConnectBinding)bind(component, view, R.layout.activity_connect);
  }
}

/*
 * Binding for print_activity_excel_view that exposes the action bar and the LinearLayout container
 * and carries a BaseViewModel variable. The static inflate and bind factories all resolve through
 * this layout's id. The data binding library then builds the concrete subclass, which passes the
 * views to the protected constructor and implements setViewmodel.
 */
package com.symenex.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.base.ui.ActionBarView;
import com.symenex.print.R;

import xyz.mxlei.mvvmx.base.BaseViewModel;

public abstract class PrintActivityExcelViewBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final LinearLayout container;

  /**
   * Set only through the subclass's setViewmodel. getViewmodel returns null until then.
   */
  @Bindable
  protected BaseViewModel mViewmodel;

  /**
   * The subclass passes the layout's root as container, so this field and getRoot() refer to the
   * same view.
   */
  protected PrintActivityExcelViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionBarView actionBar, LinearLayout container) {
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
  public static PrintActivityExcelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot true adds the inflated view to root; false uses
    // root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityExcelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintActivityExcelViewBinding>inflateInternal(inflater, R.layout.print_activity_excel_view, root, attachToRoot, component);
  }

  @NonNull
  public static PrintActivityExcelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityExcelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so the root gets no layout params from a parent.
    return ViewDataBinding.<PrintActivityExcelViewBinding>inflateInternal(inflater, R.layout.print_activity_excel_view, null, false, component);
  }

  public static PrintActivityExcelViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintActivityExcelViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from print_activity_excel_view, because the lookup is
    // keyed by that layout id.
    return (PrintActivityExcelViewBinding)bind(component, view, R.layout.print_activity_excel_view);
  }
}

/*
 * Gives typed access to the views of the print_activity_my_excel layout, which are an action bar
 * and a fragment container, plus a bindable view-model slot. The static inflate overloads inflate
 * that layout through ViewDataBinding.inflateInternal, and bind attaches to a view that is already
 * inflated. Both return the concrete subclass that the data binding library chooses for this
 * layout. Overloads without a component pass DataBindingUtil.getDefaultComponent(). The subclass's
 * setViewmodel stores the view-model, and getViewmodel reads it back.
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

public abstract class PrintActivityMyExcelBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final FragmentContainerView container;

  /**
   * Protected so that the subclass setter can write it. getViewmodel returns the last value set,
   * or null before any call.
   */
  @Bindable
  protected BaseViewModel mViewmodel;

  protected PrintActivityMyExcelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarView actionBar, FragmentContainerView container) {
    // _localFieldCount sizes the base class's table of observed fields. The implementation passes
    // 0, so no field is observed.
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
  public static PrintActivityMyExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityMyExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies the layout params.
    return ViewDataBinding.<PrintActivityMyExcelBinding>inflateInternal(inflater, R.layout.print_activity_my_excel, root, attachToRoot, component);
  }

  @NonNull
  public static PrintActivityMyExcelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityMyExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container and stays detached.
    return ViewDataBinding.<PrintActivityMyExcelBinding>inflateInternal(inflater, R.layout.print_activity_my_excel, null, false, component);
  }

  @NonNull
  public static PrintActivityMyExcelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityMyExcelBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a print_activity_my_excel inflation. The cast is needed because the
    // base bind returns a plain ViewDataBinding.
    return (PrintActivityMyExcelBinding)bind(component, view, R.layout.print_activity_my_excel);
  }
}

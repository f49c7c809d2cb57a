/*
 * Declares the typed binding for activity_excel_view. It exposes a LinearLayout container, a
 * toolbar and a @Bindable view model typed as the general BaseViewModel. The concrete setter lives
 * in the generated subclass. The static inflate and bind overloads all resolve to the
 * activity_excel_view layout, use the default binding component when none is passed, and return
 * the result cast to this type.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.widget.AppToolbar;

import xyz.mxlei.mvvmx.base.BaseViewModel;

public abstract class ActivityExcelViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Typed as BaseViewModel, so any view model built on that base can be stored here.
   */
  @Bindable
  protected BaseViewModel mViewmodel;

  /**
   * The subclass passes slot 0 of its bindings array as container, so container is also the
   * layout's root view.
   */
  protected ActivityExcelViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AppToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  public abstract void setViewmodel(@Nullable BaseViewModel viewmodel);

  @Nullable
  public BaseViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityExcelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExcelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExcelViewBinding>inflateInternal(inflater, R.layout.activity_excel_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExcelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExcelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching the view.
    return ViewDataBinding.<ActivityExcelViewBinding>inflateInternal(inflater, R.layout.activity_excel_view, null, false, component);
  }

  @NonNull
  public static ActivityExcelViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExcelViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_excel_view layout for the cast to hold.
    return (ActivityExcelViewBinding)bind(component, view, R.layout.activity_excel_view);
  }
}

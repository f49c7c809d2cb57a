/*
 * Declares the views of the print_activity_template_manage layout and a TemplateManageViewModel
 * variable, leaving setViewmodel to a subclass. The static inflate and bind methods produce an
 * instance either from a LayoutInflater or from an existing view. The shorter overloads pass
 * DataBindingUtil's default component on to the deprecated overloads that take a component.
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
import com.symenex.print.ui.printer.TemplateManageViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class PrintActivityTemplateManageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listLabel;

  @NonNull
  public final RecyclerView listMenu;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ActionBarView title;

  @Bindable
  protected TemplateManageViewModel mViewmodel;

  /**
   * The views arrive already found by the subclass and stay fixed for the binding's life;
   * _localFieldCount is the number of observables the subclass may register.
   */
  protected PrintActivityTemplateManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listLabel, RecyclerView listMenu,
      SmartRefreshLayout refreshLayout, ActionBarView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listLabel = listLabel;
    this.listMenu = listMenu;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  public abstract void setViewmodel(@Nullable TemplateManageViewModel viewmodel);

  @Nullable
  public TemplateManageViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static PrintActivityTemplateManageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout by its resource id and returns the matching binding; with attachToRoot
   * true, the views are added to root.
   */
  @NonNull
  @Deprecated
  public static PrintActivityTemplateManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintActivityTemplateManageBinding>inflateInternal(inflater, R.layout.print_activity_template_manage, root, attachToRoot, component);
  }

  @NonNull
  public static PrintActivityTemplateManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityTemplateManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<PrintActivityTemplateManageBinding>inflateInternal(inflater, R.layout.print_activity_template_manage, null, false, component);
  }

  public static PrintActivityTemplateManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintActivityTemplateManageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated; the cast assumes the view came from
    // print_activity_template_manage.
    return (PrintActivityTemplateManageBinding)bind(component, view, R.layout.print_activity_template_manage);
  }
}

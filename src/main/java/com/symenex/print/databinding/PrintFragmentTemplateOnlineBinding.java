/*
 * Declares the typed binding for the print_fragment_template_online layout. Its final fields
 * expose two RecyclerViews, a SmartRefreshLayout and a SearchLayout. The static inflate and bind
 * methods create or attach an instance through ViewDataBinding. A concrete subclass fills the
 * fields and implements setViewmodel, whose stored value getViewmodel returns.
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

import com.symenex.print.R;
import com.symenex.print.ui.printer.fragment.TemplateOnlineViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import xyz.mxlei.mxui.searchbox.SearchLayout;

public abstract class PrintFragmentTemplateOnlineBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listLabel;

  @NonNull
  public final RecyclerView listMenu;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SearchLayout searchLayout;

  /**
   * The TemplateOnlineViewModel last stored by setViewmodel. It is null until one is set.
   */
  @Bindable
  protected TemplateOnlineViewModel mViewmodel;

  /**
   * The four views come from the subclass already located and stay fixed. _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected PrintFragmentTemplateOnlineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listLabel, RecyclerView listMenu,
      SmartRefreshLayout refreshLayout, SearchLayout searchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listLabel = listLabel;
    this.listMenu = listMenu;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
  }

  public abstract void setViewmodel(@Nullable TemplateOnlineViewModel viewmodel);

  @Nullable
  public TemplateOnlineViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static PrintFragmentTemplateOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintFragmentTemplateOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaches it only when attachToRoot is true,
    // and returns the binding made for it.
    return ViewDataBinding.<PrintFragmentTemplateOnlineBinding>inflateInternal(inflater, R.layout.print_fragment_template_online, root, attachToRoot, component);
  }

  @NonNull
  public static PrintFragmentTemplateOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintFragmentTemplateOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root view itself.
    return ViewDataBinding.<PrintFragmentTemplateOnlineBinding>inflateInternal(inflater, R.layout.print_fragment_template_online, null, false, component);
  }

  public static PrintFragmentTemplateOnlineBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintFragmentTemplateOnlineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result to this type for the print_fragment_template_online layout.
    return (PrintFragmentTemplateOnlineBinding)bind(component, view, R.layout.print_fragment_template_online);
  }
}

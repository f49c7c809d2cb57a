/*
 * Declares the typed binding for the print_fragment_template_local layout. Its final fields expose
 * a SearchLayout, a SmartRefreshLayout, a RecyclerView, a LinearLayout and five DrawableTextViews.
 * The static inflate and bind methods attach an instance to that layout through ViewDataBinding. A
 * concrete subclass fills the fields and implements setViewmodel, and getViewmodel returns
 * whatever that setter last stored.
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
import androidx.recyclerview.widget.RecyclerView;

import com.symenex.base.ui.DrawableTextView;
import com.symenex.print.R;
import com.symenex.print.ui.printer.fragment.TemplateLocalViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import xyz.mxlei.mxui.searchbox.SearchLayout;

public abstract class PrintFragmentTemplateLocalBinding extends ViewDataBinding {
  @NonNull
  public final DrawableTextView cancel;

  @NonNull
  public final DrawableTextView delete;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SearchLayout searchLayout;

  @NonNull
  public final DrawableTextView selectAll;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final DrawableTextView share;

  @NonNull
  public final DrawableTextView upload;

  /**
   * The TemplateLocalViewModel last stored by setViewmodel. It is null until one is set.
   */
  @Bindable
  protected TemplateLocalViewModel mViewmodel;

  /**
   * Receives the views already located by the subclass, which stay fixed for the binding's life.
   * _localFieldCount is passed unchanged to ViewDataBinding as the number of observable slots.
   */
  protected PrintFragmentTemplateLocalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawableTextView cancel, DrawableTextView delete,
      RecyclerView recycleView, SmartRefreshLayout refreshLayout, SearchLayout searchLayout,
      DrawableTextView selectAll, LinearLayout selectLayout, DrawableTextView share,
      DrawableTextView upload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.delete = delete;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    this.selectAll = selectAll;
    this.selectLayout = selectLayout;
    this.share = share;
    this.upload = upload;
  }

  public abstract void setViewmodel(@Nullable TemplateLocalViewModel viewmodel);

  @Nullable
  public TemplateLocalViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static PrintFragmentTemplateLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers do not have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintFragmentTemplateLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates print_fragment_template_local into root, attaches it only when
    // attachToRoot is true, and returns the binding made for it.
    return ViewDataBinding.<PrintFragmentTemplateLocalBinding>inflateInternal(inflater, R.layout.print_fragment_template_local, root, attachToRoot, component);
  }

  @NonNull
  public static PrintFragmentTemplateLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintFragmentTemplateLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<PrintFragmentTemplateLocalBinding>inflateInternal(inflater, R.layout.print_fragment_template_local, null, false, component);
  }

  public static PrintFragmentTemplateLocalBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintFragmentTemplateLocalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result to this type for the print_fragment_template_local layout.
    return (PrintFragmentTemplateLocalBinding)bind(component, view, R.layout.print_fragment_template_local);
  }
}

/*
 * Holds the views of the fragment_template_online layout together with one bindable
 * MainOnlineViewModel: two RecyclerViews, a SmartRefreshLayout and a SearchLayout. A concrete
 * subclass passes the views to the constructor and implements setViewmodel. Callers obtain an
 * instance from one of the static inflate or bind factories. Each factory ends in ViewDataBinding
 * with the fragment_template_online layout id, so the view it inflates or wraps must come from
 * that layout.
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
import com.symenex.gprinter.ui.viewmodel.MainOnlineViewModel;
import xyz.mxlei.mxui.searchbox.SearchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTemplateOnlineBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listLabel;

  @NonNull
  public final RecyclerView listMenu;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SearchLayout searchLayout;

  /**
   * Returned by getViewmodel; only a subclass writes it, through its setViewmodel.
   */
  @Bindable
  protected MainOnlineViewModel mViewmodel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The four views arrive already cast and are
   * kept in final fields, so a binding can never point at other views later.
   */
  protected FragmentTemplateOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listLabel, RecyclerView listMenu, SmartRefreshLayout refreshLayout,
      SearchLayout searchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listLabel = listLabel;
    this.listMenu = listMenu;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
  }

  public abstract void setViewmodel(@Nullable MainOnlineViewModel viewmodel);

  @Nullable
  public MainOnlineViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * When attachToRoot is false the new view is not added to root; LayoutInflater then uses root
   * only for layout parameters.
   */
  @NonNull
  public static FragmentTemplateOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplateOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTemplateOnlineBinding>inflateInternal(inflater, R.layout.fragment_template_online, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static FragmentTemplateOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplateOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTemplateOnlineBinding>inflateInternal(inflater, R.layout.fragment_template_online, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The cast in the two-argument overload holds only if the
   * view came from fragment_template_online.
   */
  @NonNull
  public static FragmentTemplateOnlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplateOnlineBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTemplateOnlineBinding)bind(component, view, R.layout.fragment_template_online);
  }
}

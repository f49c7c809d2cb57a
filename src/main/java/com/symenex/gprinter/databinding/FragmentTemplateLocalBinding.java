/*
 * Declares the binding surface for a local template list screen. It exposes a RecyclerView inside
 * a SmartRefreshLayout, a search box, and a selection bar of select-all, share, delete, upload and
 * cancel actions. It also holds one bindable MainLocalViewModel, whose setter a subclass
 * implements. Static inflate and bind overloads create or attach an instance for
 * R.layout.fragment_template_local.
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
import androidx.recyclerview.widget.RecyclerView;

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.MainLocalViewModel;
import com.symenex.gprinter.ui.widget.DrawableTextView;
import xyz.mxlei.mxui.searchbox.SearchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTemplateLocalBinding extends ViewDataBinding {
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
   * Returned by getViewmodel; nothing in this class assigns it, the subclass setter does.
   */
  @Bindable
  protected MainLocalViewModel mViewmodel;

  /**
   * Keeps each view the subclass extracts from its slot array, in the order given here.
   */
  protected FragmentTemplateLocalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableTextView cancel, DrawableTextView delete, RecyclerView recycleView,
      SmartRefreshLayout refreshLayout, SearchLayout searchLayout, DrawableTextView selectAll,
      LinearLayout selectLayout, DrawableTextView share, DrawableTextView upload) {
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

  public abstract void setViewmodel(@Nullable MainLocalViewModel viewmodel);

  @Nullable
  public MainLocalViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * attachToRoot chooses whether the inflated tree is added to root; the default component is
   * used.
   */
  @NonNull
  public static FragmentTemplateLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplateLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTemplateLocalBinding>inflateInternal(inflater, R.layout.fragment_template_local, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached.
   */
  @NonNull
  public static FragmentTemplateLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplateLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTemplateLocalBinding>inflateInternal(inflater, R.layout.fragment_template_local, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout rather than inflating a new one.
   */
  @NonNull
  public static FragmentTemplateLocalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplateLocalBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTemplateLocalBinding)bind(component, view, R.layout.fragment_template_local);
  }
}

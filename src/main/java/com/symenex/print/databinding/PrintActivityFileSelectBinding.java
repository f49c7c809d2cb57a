/*
 * Typed access to five views of print_activity_file_select (action bar, settings button, file
 * browser, list and file-count text) and a FileSelectViewModel variable. The static inflate and
 * bind factories all pass this layout id to ViewDataBinding, which has the data binding library
 * build the concrete subclass. That subclass hands the views to the protected constructor and
 * implements setViewmodel, which binds the list, the count and the settings click.
 */
package com.symenex.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symenex.base.ui.ActionBarView;
import com.symenex.base.ui.DrawableTextView;
import com.symenex.print.R;
import com.symenex.print.ui.table.FileSelectViewModel;

public abstract class PrintActivityFileSelectBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final DrawableTextView fileBrowser;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView scanFileCount;

  /**
   * Written by the subclass's setViewmodel and read by its bindings. getViewmodel returns null
   * until a value is set.
   */
  @Bindable
  protected FileSelectViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass can watch. The
   * views are stored as final, non-null fields.
   */
  protected PrintActivityFileSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionBarView actionBar, ImageView btnSetting,
      DrawableTextView fileBrowser, RecyclerView recycleView, TextView scanFileCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnSetting = btnSetting;
    this.fileBrowser = fileBrowser;
    this.recycleView = recycleView;
    this.scanFileCount = scanFileCount;
  }

  public abstract void setViewmodel(@Nullable FileSelectViewModel viewmodel);

  @Nullable
  public FileSelectViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static PrintActivityFileSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component. With attachToRoot true the view joins root; with false root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityFileSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintActivityFileSelectBinding>inflateInternal(inflater, R.layout.print_activity_file_select, root, attachToRoot, component);
  }

  @NonNull
  public static PrintActivityFileSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root view receives no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityFileSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrintActivityFileSelectBinding>inflateInternal(inflater, R.layout.print_activity_file_select, null, false, component);
  }

  public static PrintActivityFileSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintActivityFileSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from print_activity_file_select, the
    // layout id used for the lookup.
    return (PrintActivityFileSelectBinding)bind(component, view, R.layout.print_activity_file_select);
  }
}

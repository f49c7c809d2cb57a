/*
 * Base binding type for the file-select screen. It exposes the layout's settings button,
 * file-browser view, recycler view, count label and toolbar as public final fields, and keeps the
 * bound FileSelectViewModel. A concrete subclass implements setViewmodel and the actual binding
 * work. Every static inflate and bind overload targets R.layout.activity_file_select, and the
 * shorter ones delegate with DataBindingUtil's default component.
 */
package com.symenex.gprinter.databinding;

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

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.FileSelectViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;
import com.symenex.gprinter.ui.widget.DrawableTextView;

public abstract class ActivityFileSelectBinding extends ViewDataBinding {
  public final ImageView btnSetting;

  public final DrawableTextView fileBrowser;

  public final RecyclerView recycleView;

  public final TextView scanFileCount;

  public final AppToolbar toolbar;

  /**
   * Written by the subclass's setViewmodel. getViewmodel returns it unchanged, so it may be null.
   */
  @Bindable
  protected FileSelectViewModel mViewmodel;

  protected ActivityFileSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSetting, DrawableTextView fileBrowser, RecyclerView recycleView,
      TextView scanFileCount, AppToolbar toolbar) {
    // _localFieldCount is the number of observable slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetting = btnSetting;
    this.fileBrowser = fileBrowser;
    this.recycleView = recycleView;
    this.scanFileCount = scanFileCount;
    this.toolbar = toolbar;
  }

  public abstract void setViewmodel(@Nullable FileSelectViewModel viewmodel);

  @Nullable
  public FileSelectViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityFileSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root supplies only layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<ActivityFileSelectBinding>inflateInternal(inflater, R.layout.activity_file_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFileSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned view is detached.
    return ViewDataBinding.<ActivityFileSelectBinding>inflateInternal(inflater, R.layout.activity_file_select, null, false, component);
  }

  @NonNull
  public static ActivityFileSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view whose layout is activity_file_select, and casts the lookup result to this
    // type.
    return (ActivityFileSelectBinding)bind(component, view, R.layout.activity_file_select);
  }
}

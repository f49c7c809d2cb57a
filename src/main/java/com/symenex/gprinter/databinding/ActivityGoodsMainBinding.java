/*
 * Abstract binding for the activity_goods_main layout. It exposes seven views resolved from the
 * inflated tree as public final fields, together with a bindable GoodsMainViewModel field. Static
 * inflate overloads build it from the layout, with or without a parent, and bind overloads wrap a
 * view that already exists. The overloads without a component add DataBindingUtil's default
 * component and forward to deprecated versions, which pass the activity_goods_main layout id to
 * inflateInternal or bind. Setting the view model is left abstract for a generated subclass, while
 * getViewmodel returns the stored field.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.GoodsMainViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;
import com.symenex.gprinter.ui.widget.DrawableTextView;

public abstract class ActivityGoodsMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final Button btnImport;

  @NonNull
  public final DrawableTextView btnVideo;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutPreview;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvSize;

  @Bindable
  protected GoodsMainViewModel mViewmodel;

  /**
   * The subclass passes the views it mapped, in this parameter order, and _localFieldCount is the
   * number of observables it registers with ViewDataBinding.
   */
  protected ActivityGoodsMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottom, Button btnImport, DrawableTextView btnVideo, LinearLayout layoutDelete,
      LinearLayout layoutPreview, AppToolbar toolbar, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.btnImport = btnImport;
    this.btnVideo = btnVideo;
    this.layoutDelete = layoutDelete;
    this.layoutPreview = layoutPreview;
    this.toolbar = toolbar;
    this.tvSize = tvSize;
  }

  /**
   * Implementations store the view model and schedule a rebind; this class only declares the
   * method.
   */
  public abstract void setViewmodel(@Nullable GoodsMainViewModel viewmodel);

  @Nullable
  public GoodsMainViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityGoodsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation, so with attachToRoot false the parent only
    // provides layout params.
    return ViewDataBinding.<ActivityGoodsMainBinding>inflateInternal(inflater, R.layout.activity_goods_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachment is off, so the root view comes back detached.
    return ViewDataBinding.<ActivityGoodsMainBinding>inflateInternal(inflater, R.layout.activity_goods_main, null, false, component);
  }

  public static ActivityGoodsMainBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class in bind, and the cast narrows the result to this type.
    return (ActivityGoodsMainBinding)bind(component, view, R.layout.activity_goods_main);
  }
}

/*
 * Declares the binding type for the print_activity_scan_label layout. It exposes the layout's
 * action bar, OK button, image and two FrameLayouts, plus a ScanLabelViewModel variable. A
 * concrete subclass resolves the views and implements setViewmodel. The static inflate and bind
 * overloads all reach ViewDataBinding with R.layout.print_activity_scan_label, and those without a
 * component argument use DataBindingUtil's default component.
 */
package com.symenex.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.base.ui.ActionBarView;
import com.symenex.print.R;
import com.symenex.print.ui.printer.ScanLabelViewModel;

public abstract class PrintActivityScanLabelBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final FrameLayout layoutWidth;

  /**
   * Returned by getViewmodel; it is null until the subclass's setViewmodel stores a view model.
   */
  @Bindable
  protected ScanLabelViewModel mViewmodel;

  /**
   * The views come from the subclass already resolved and are kept in public final fields for
   * direct access.
   */
  protected PrintActivityScanLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionBarView actionBar, Button btnOk, ImageView image,
      FrameLayout layoutImage, FrameLayout layoutWidth) {
    // _localFieldCount reserves the slots for observables that the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnOk = btnOk;
    this.image = image;
    this.layoutImage = layoutImage;
    this.layoutWidth = layoutWidth;
  }

  public abstract void setViewmodel(@Nullable ScanLabelViewModel viewmodel);

  @Nullable
  public ScanLabelViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static PrintActivityScanLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityScanLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<PrintActivityScanLabelBinding>inflateInternal(inflater, R.layout.print_activity_scan_label, root, attachToRoot, component);
  }

  @NonNull
  public static PrintActivityScanLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityScanLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the inflated layout is returned unattached.
    return ViewDataBinding.<PrintActivityScanLabelBinding>inflateInternal(inflater, R.layout.print_activity_scan_label, null, false, component);
  }

  @NonNull
  public static PrintActivityScanLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityScanLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated print_activity_scan_label layout.
    return (PrintActivityScanLabelBinding)bind(component, view, R.layout.print_activity_scan_label);
  }
}

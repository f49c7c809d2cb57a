/*
 * Declares the binding type for the print_activity_product_lib layout. It exposes the layout's
 * action bar, a bottom ConstraintLayout, a button, a TableView and three text views, plus a
 * ProductLibraryViewModel variable. The concrete subclass fills these fields and implements
 * setViewmodel. Each static inflate and bind overload reaches ViewDataBinding with
 * R.layout.print_activity_product_lib, and the variants without a component argument use
 * DataBindingUtil's default component.
 */
package com.symenex.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrencoskun.tableview.TableView;
import com.symenex.base.ui.ActionBarView;
import com.symenex.print.R;
import com.symenex.print.ui.table.preview.ProductLibraryViewModel;

public abstract class PrintActivityProductLibBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final Button btn1;

  @NonNull
  public final TableView table;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvCell;

  @NonNull
  public final TextView tvPage;

  /**
   * Read by getViewmodel; only the subclass's setViewmodel assigns it, so it is null until then.
   */
  @Bindable
  protected ProductLibraryViewModel mViewmodel;

  /**
   * Each view comes already resolved from the subclass's bindings array and is stored once in a
   * final field.
   */
  protected PrintActivityProductLibBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionBarView actionBar, ConstraintLayout bottom, Button btn1,
      TableView table, TextView text1, TextView tvCell, TextView tvPage) {
    // _localFieldCount is how many observables the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.bottom = bottom;
    this.btn1 = btn1;
    this.table = table;
    this.text1 = text1;
    this.tvCell = tvCell;
    this.tvPage = tvPage;
  }

  public abstract void setViewmodel(@Nullable ProductLibraryViewModel viewmodel);

  @Nullable
  public ProductLibraryViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static PrintActivityProductLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityProductLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot false the new tree is returned unattached.
    return ViewDataBinding.<PrintActivityProductLibBinding>inflateInternal(inflater, R.layout.print_activity_product_lib, root, attachToRoot, component);
  }

  @NonNull
  public static PrintActivityProductLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityProductLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is not attached to any view group.
    return ViewDataBinding.<PrintActivityProductLibBinding>inflateInternal(inflater, R.layout.print_activity_product_lib, null, false, component);
  }

  @NonNull
  public static PrintActivityProductLibBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityProductLibBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The given view is expected to be the root of a print_activity_product_lib layout that is
    // already inflated.
    return (PrintActivityProductLibBinding)bind(component, view, R.layout.print_activity_product_lib);
  }
}

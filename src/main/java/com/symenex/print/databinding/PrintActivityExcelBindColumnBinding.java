/*
 * Declares the typed binding for the print_activity_excel_bind_column layout. It exposes the
 * action bar, a card holding a list, the RecyclerView and two text views, along with a bindable
 * ExcelBindColumnViewModel. Its static inflate and bind factories all resolve to that one layout
 * resource. The implementation class supplies setViewmodel and passes the views it finds to the
 * protected constructor, which stores them in the public final fields.
 */
package com.symenex.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symenex.base.ui.ActionBarView;
import com.symenex.print.R;
import com.symenex.print.ui.table.ExcelBindColumnViewModel;

public abstract class PrintActivityExcelBindColumnBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor from the views the
   * implementation locates.
   */
  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final CardView layoutList;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRow;

  /**
   * Holds whatever setViewmodel last stored; getViewmodel returns it, so it is null before the
   * first call.
   */
  @Bindable
  protected ExcelBindColumnViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable fields the implementation watches.
   */
  protected PrintActivityExcelBindColumnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionBarView actionBar, CardView layoutList, RecyclerView recycleView,
      TextView tvName, TextView tvRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.layoutList = layoutList;
    this.recycleView = recycleView;
    this.tvName = tvName;
    this.tvRow = tvRow;
  }

  public abstract void setViewmodel(@Nullable ExcelBindColumnViewModel viewmodel);

  @Nullable
  public ExcelBindColumnViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static PrintActivityExcelBindColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object. This method is not meant to be
   * called by clients.
   */
  @NonNull
  @Deprecated
  public static PrintActivityExcelBindColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete implementation registered for this layout, typed as this abstract
    // class.
    return ViewDataBinding.<PrintActivityExcelBindColumnBinding>inflateInternal(inflater, R.layout.print_activity_excel_bind_column, root, attachToRoot, component);
  }

  @NonNull
  public static PrintActivityExcelBindColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object. This method is not meant to be
   * called by clients.
   */
  @NonNull
  @Deprecated
  public static PrintActivityExcelBindColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the result is a detached tree that the caller must
    // add to a parent itself.
    return ViewDataBinding.<PrintActivityExcelBindColumnBinding>inflateInternal(inflater, R.layout.print_activity_excel_bind_column, null, false, component);
  }

  public static PrintActivityExcelBindColumnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object. This method is not meant to be
   * called by clients.
   */
  @Deprecated
  public static PrintActivityExcelBindColumnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from print_activity_excel_bind_column; bind looks up the implementation
    // by that layout id.
    return (PrintActivityExcelBindColumnBinding)bind(component, view, R.layout.print_activity_excel_bind_column);
  }
}

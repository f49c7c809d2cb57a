/*
 * Holds direct references to the six views of the print_activity_excel_bind_row layout that carry
 * ids, plus an ExcelBindRowViewModel layout variable, and offers static inflate and bind
 * factories. Every factory ends in ViewDataBinding.inflateInternal or bind with this layout's id,
 * so the data binding library builds the concrete subclass. That subclass passes the views it
 * finds in the layout to the protected constructor and implements setViewmodel.
 */
package com.symenex.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.symenex.print.ui.table.ExcelBindRowViewModel;

public abstract class PrintActivityExcelBindRowBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final CardView layoutList;

  @NonNull
  public final FrameLayout layoutPage;

  @NonNull
  public final Button ok;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvRow;

  /**
   * Backing field for the viewmodel layout variable. Only the subclass's setViewmodel writes it,
   * and getViewmodel returns null until a value is set.
   */
  @Bindable
  protected ExcelBindRowViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * become final fields and must be non-null, as their annotations state.
   */
  protected PrintActivityExcelBindRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionBarView actionBar, CardView layoutList, FrameLayout layoutPage,
      Button ok, RecyclerView recycleView, TextView tvRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.layoutList = layoutList;
    this.layoutPage = layoutPage;
    this.ok = ok;
    this.recycleView = recycleView;
    this.tvRow = tvRow;
  }

  public abstract void setViewmodel(@Nullable ExcelBindRowViewModel viewmodel);

  @Nullable
  public ExcelBindRowViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static PrintActivityExcelBindRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent. With attachToRoot true the inflated view is
    // added to root; otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityExcelBindRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintActivityExcelBindRowBinding>inflateInternal(inflater, R.layout.print_activity_excel_bind_row, root, attachToRoot, component);
  }

  @NonNull
  public static PrintActivityExcelBindRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityExcelBindRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrintActivityExcelBindRowBinding>inflateInternal(inflater, R.layout.print_activity_excel_bind_row, null, false, component);
  }

  public static PrintActivityExcelBindRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintActivityExcelBindRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by print_activity_excel_bind_row, so the cast holds only for a view
    // inflated from that layout.
    return (PrintActivityExcelBindRowBinding)bind(component, view, R.layout.print_activity_excel_bind_row);
  }
}

/*
 * Binds the my-excel fragment layout, exposing its import button, list and tips text as public
 * final fields. It also holds a view model in a bindable field. Subclasses implement setViewmodel,
 * and getViewmodel returns the stored field. Static inflate and bind factories build or attach the
 * print_fragment_my_excel layout, with DataBindingUtil's default component used when none is
 * given.
 */
package com.symenex.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symenex.print.R;
import com.symenex.print.ui.table.fragment.MyExcelFragmentViewModel;

public abstract class PrintFragmentMyExcelBinding extends ViewDataBinding {
  @NonNull
  public final Button btnImport;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvTips;

  @Bindable
  protected MyExcelFragmentViewModel mViewmodel;

  protected PrintFragmentMyExcelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnImport, RecyclerView recycleView, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImport = btnImport;
    this.recycleView = recycleView;
    this.tvTips = tvTips;
  }

  /**
   * The annotation allows null, so callers may clear the model through this method.
   */
  public abstract void setViewmodel(@Nullable MyExcelFragmentViewModel viewmodel);

  @Nullable
  public MyExcelFragmentViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static PrintFragmentMyExcelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller attaches the
    // result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintFragmentMyExcelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintFragmentMyExcelBinding>inflateInternal(inflater, R.layout.print_fragment_my_excel, root, attachToRoot, component);
  }

  @NonNull
  public static PrintFragmentMyExcelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintFragmentMyExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrintFragmentMyExcelBinding>inflateInternal(inflater, R.layout.print_fragment_my_excel, null, false, component);
  }

  /**
   * Expects a view inflated from print_fragment_my_excel, and casts the binding found for it to
   * this type.
   */
  public static PrintFragmentMyExcelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintFragmentMyExcelBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrintFragmentMyExcelBinding)bind(component, view, R.layout.print_fragment_my_excel);
  }
}

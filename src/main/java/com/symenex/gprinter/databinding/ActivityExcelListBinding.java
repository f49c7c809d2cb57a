/*
 * Declares the typed binding for activity_excel_list. It exposes the import button, the list, the
 * toolbar and a tips text, plus a @Bindable view model slot whose setter the generated subclass
 * implements. The static inflate and bind overloads call inflateInternal or bind with
 * R.layout.activity_excel_list. They fill in the default binding component when none is given and
 * cast the result to this type.
 */
package com.symenex.gprinter.databinding;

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

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.ExcelListViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

public abstract class ActivityExcelListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnImport;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvTips;

  /**
   * Read by the subclass during executeBindings. Set it only through setViewmodel, so that the
   * change is flagged for rebinding.
   */
  @Bindable
  protected ExcelListViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; the view
   * arguments come from the subclass's mapped bindings array.
   */
  protected ActivityExcelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnImport, RecyclerView recycleView, AppToolbar toolbar, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImport = btnImport;
    this.recycleView = recycleView;
    this.toolbar = toolbar;
    this.tvTips = tvTips;
  }

  public abstract void setViewmodel(@Nullable ExcelListViewModel viewmodel);

  @Nullable
  public ExcelListViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityExcelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExcelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExcelListBinding>inflateInternal(inflater, R.layout.activity_excel_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExcelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExcelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityExcelListBinding>inflateInternal(inflater, R.layout.activity_excel_list, null, false, component);
  }

  @NonNull
  public static ActivityExcelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExcelListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_excel_list layout for the cast to hold.
    return (ActivityExcelListBinding)bind(component, view, R.layout.activity_excel_list);
  }
}

/*
 * Wraps the product scan-result dialog layout, holding its OK control, list and title as public
 * final fields. Static inflate and bind factories build or attach the layout. The versions without
 * a component argument use DataBindingUtil's default component. The OK control is typed only as
 * View, so callers get click and visibility handling but no button-specific methods.
 */
package com.symenex.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symenex.print.R;

public abstract class PrintDialogScanResultProductBinding extends ViewDataBinding {
  @NonNull
  public final View btnOk;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView title;

  /**
   * Stores the arguments in the order given. Mixing up btnOk and title would still compile,
   * because a TextView is also a View.
   */
  protected PrintDialogScanResultProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View btnOk, RecyclerView recycleView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.recycleView = recycleView;
    this.title = title;
  }

  @NonNull
  public static PrintDialogScanResultProductBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogScanResultProductBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintDialogScanResultProductBinding>inflateInternal(inflater, R.layout.print_dialog_scan_result_product, root, attachToRoot, component);
  }

  @NonNull
  public static PrintDialogScanResultProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogScanResultProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attachment, so the caller must add the returned view to a
    // parent.
    return ViewDataBinding.<PrintDialogScanResultProductBinding>inflateInternal(inflater, R.layout.print_dialog_scan_result_product, null, false, component);
  }

  /**
   * Expects a view inflated from print_dialog_scan_result_product, and casts the binding found for
   * it to this type.
   */
  public static PrintDialogScanResultProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintDialogScanResultProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PrintDialogScanResultProductBinding)bind(component, view, R.layout.print_dialog_scan_result_product);
  }
}

/*
 * Exposes the barcode, qrcode and cancel text views of the print_dialog_barcode_type layout, plus
 * static factories that inflate that layout or bind to an existing instance of it. The inflate
 * overloads end in ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind,
 * all with R.layout.print_dialog_barcode_type. When no component is given,
 * DataBindingUtil.getDefaultComponent() is used. The constructor copies the three views into final
 * fields, so they are fixed for the life of the binding.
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

import com.symenex.print.R;

public abstract class PrintDialogBarcodeTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView barcode;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView qrcode;

  /**
   * The views are assigned by position, so a subclass must pass them in barcode, cancel, qrcode
   * order; all three are TextViews, so a mix-up would still compile.
   */
  protected PrintDialogBarcodeTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView barcode, TextView cancel, TextView qrcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcode = barcode;
    this.cancel = cancel;
    this.qrcode = qrcode;
  }

  /**
   * With attachToRoot false, root (when not null) only supplies layout parameters; with true, the
   * layout is added to it.
   */
  @NonNull
  public static PrintDialogBarcodeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintDialogBarcodeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintDialogBarcodeTypeBinding>inflateInternal(inflater, R.layout.print_dialog_barcode_type, root, attachToRoot, component);
  }

  /**
   * Passes a null root and attachToRoot false via the overload below, so the returned view is
   * detached.
   */
  @NonNull
  public static PrintDialogBarcodeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintDialogBarcodeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrintDialogBarcodeTypeBinding>inflateInternal(inflater, R.layout.print_dialog_barcode_type, null, false, component);
  }

  /**
   * Binds a view that already holds this layout instead of inflating a new copy; the cast below
   * assumes that layout.
   */
  @NonNull
  public static PrintDialogBarcodeTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintDialogBarcodeTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrintDialogBarcodeTypeBinding)bind(component, view, R.layout.print_dialog_barcode_type);
  }
}

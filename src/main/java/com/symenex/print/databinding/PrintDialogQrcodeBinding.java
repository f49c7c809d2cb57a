/*
 * Exposes the views of the QR code dialog layout as public final fields and offers static
 * factories that inflate or attach that layout. Each inflate or bind overload without a component
 * argument passes DataBindingUtil's default component to its twin that takes one. The twin does
 * the work through ViewDataBinding with the print_dialog_qrcode layout id. A subclass supplies the
 * views through the protected constructor.
 */
package com.symenex.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.print.R;

public abstract class PrintDialogQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton dataSourceExcel;

  @NonNull
  public final RadioButton dataSourceSerial;

  @NonNull
  public final RadioButton dataSourceText;

  @NonNull
  public final EditText edit1;

  @NonNull
  public final EditText editSequence;

  @NonNull
  public final LinearLayout layoutExcel;

  @NonNull
  public final RadioGroup radioGroupDataSource;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvExcelColumn;

  @NonNull
  public final TextView tvExcelName;

  @NonNull
  public final TextView tvSequence;

  /**
   * Views arrive in alphabetical field order, so a subclass must pass each one in exactly this
   * position. Swapping two of the same type, such as the three radio buttons, still compiles but
   * binds the wrong widget.
   */
  protected PrintDialogQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton dataSourceExcel, RadioButton dataSourceSerial, RadioButton dataSourceText,
      EditText edit1, EditText editSequence, LinearLayout layoutExcel,
      RadioGroup radioGroupDataSource, Spinner spinner, TextView tvExcelColumn,
      TextView tvExcelName, TextView tvSequence) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataSourceExcel = dataSourceExcel;
    this.dataSourceSerial = dataSourceSerial;
    this.dataSourceText = dataSourceText;
    this.edit1 = edit1;
    this.editSequence = editSequence;
    this.layoutExcel = layoutExcel;
    this.radioGroupDataSource = radioGroupDataSource;
    this.spinner = spinner;
    this.tvExcelColumn = tvExcelColumn;
    this.tvExcelName = tvExcelName;
    this.tvSequence = tvSequence;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned view to a parent itself.
   */
  @NonNull
  public static PrintDialogQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintDialogQrcodeBinding>inflateInternal(inflater, R.layout.print_dialog_qrcode, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no container layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static PrintDialogQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrintDialogQrcodeBinding>inflateInternal(inflater, R.layout.print_dialog_qrcode, null, false, component);
  }

  /**
   * Expects a view already inflated from print_dialog_qrcode, and casts the binding found for it
   * to this type.
   */
  public static PrintDialogQrcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintDialogQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrintDialogQrcodeBinding)bind(component, view, R.layout.print_dialog_qrcode);
  }
}

/*
 * Holds typed references to the views of the print_dialog_barcode layout and offers static
 * factories that either inflate that layout or attach to a view tree that already holds it. Each
 * inflate overload ends in ViewDataBinding.inflateInternal and each bind overload in
 * ViewDataBinding.bind, all with R.layout.print_dialog_barcode. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(). The protected constructor copies every
 * view into a final field, so the references never change once the binding exists. Callers then
 * read fields such as the data source, width mode and alignment radio groups, the seek bar and the
 * spinner to wire up the dialog.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.symenex.print.R;

/**
 * Abstract so callers only see the view fields and factories; PrintDialogBarcodeBindingImpl in
 * this package supplies the concrete instance and fills the fields.
 */
public abstract class PrintDialogBarcodeBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton barcodeWidthFree;

  @NonNull
  public final RadioButton barcodeWidthStrict;

  @NonNull
  public final RadioButton dataSourceExcel;

  @NonNull
  public final RadioButton dataSourceSerial;

  @NonNull
  public final RadioButton dataSourceText;

  @NonNull
  public final TextInputEditText edit1;

  @NonNull
  public final EditText editSequence;

  @NonNull
  public final LinearLayout layoutExcel;

  @NonNull
  public final TextInputLayout layoutTextContent;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio1Align;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio2Align;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio3Align;

  @NonNull
  public final RadioButton radio4Align;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroupAlign;

  @NonNull
  public final RadioGroup radioGroupDataSource;

  @NonNull
  public final RadioGroup radioWidthMode;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView tvExcelColumn;

  @NonNull
  public final TextView tvExcelName;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvSequence;

  @NonNull
  public final TextView tvTextAlignment;

  @NonNull
  public final TextView tvTextLocation;

  /**
   * The views are assigned by position only, so a subclass must pass them in exactly this order.
   * Many share a type (eleven RadioButtons, four RadioGroups, seven TextViews), so swapping two of
   * them would still compile but wire the wrong widget to the field. _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected PrintDialogBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton barcodeWidthFree, RadioButton barcodeWidthStrict, RadioButton dataSourceExcel,
      RadioButton dataSourceSerial, RadioButton dataSourceText, TextInputEditText edit1,
      EditText editSequence, LinearLayout layoutExcel, TextInputLayout layoutTextContent,
      RadioButton radio1, RadioButton radio1Align, RadioButton radio2, RadioButton radio2Align,
      RadioButton radio3, RadioButton radio3Align, RadioButton radio4Align, RadioGroup radioGroup,
      RadioGroup radioGroupAlign, RadioGroup radioGroupDataSource, RadioGroup radioWidthMode,
      AppCompatSeekBar seekbar, Spinner spinner, TextView textSize, TextView tvExcelColumn,
      TextView tvExcelName, TextView tvFontSize, TextView tvSequence, TextView tvTextAlignment,
      TextView tvTextLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeWidthFree = barcodeWidthFree;
    this.barcodeWidthStrict = barcodeWidthStrict;
    this.dataSourceExcel = dataSourceExcel;
    this.dataSourceSerial = dataSourceSerial;
    this.dataSourceText = dataSourceText;
    this.edit1 = edit1;
    this.editSequence = editSequence;
    this.layoutExcel = layoutExcel;
    this.layoutTextContent = layoutTextContent;
    this.radio1 = radio1;
    this.radio1Align = radio1Align;
    this.radio2 = radio2;
    this.radio2Align = radio2Align;
    this.radio3 = radio3;
    this.radio3Align = radio3Align;
    this.radio4Align = radio4Align;
    this.radioGroup = radioGroup;
    this.radioGroupAlign = radioGroupAlign;
    this.radioGroupDataSource = radioGroupDataSource;
    this.radioWidthMode = radioWidthMode;
    this.seekbar = seekbar;
    this.spinner = spinner;
    this.textSize = textSize;
    this.tvExcelColumn = tvExcelColumn;
    this.tvExcelName = tvExcelName;
    this.tvFontSize = tvFontSize;
    this.tvSequence = tvSequence;
    this.tvTextAlignment = tvTextAlignment;
    this.tvTextLocation = tvTextLocation;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root (when not null) only
   * supplies layout parameters for the returned view.
   */
  @NonNull
  public static PrintDialogBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with an explicit component; the non-deprecated overload
   * routes here with the default component.
   */
  @Deprecated
  @NonNull
  public static PrintDialogBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintDialogBarcodeBinding>inflateInternal(inflater, R.layout.print_dialog_barcode, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: the overload it delegates to passes a null root and attachToRoot
   * false, so the returned root view is detached and has no parent layout parameters.
   */
  @NonNull
  public static PrintDialogBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintDialogBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrintDialogBarcodeBinding>inflateInternal(inflater, R.layout.print_dialog_barcode, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new copy.
   */
  @NonNull
  public static PrintDialogBarcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintDialogBarcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a print_dialog_barcode layout.
    return (PrintDialogBarcodeBinding)bind(component, view, R.layout.print_dialog_barcode);
  }
}

/*
 * Declares the binding for the print-PDF parameter dialog: final fields for two buttons, two edit
 * texts and a spinner, each set once by the constructor. Each inflate overload without a component
 * forwards to the matching one that takes DataBindingUtil's default component, which calls
 * inflateInternal with the dialog_print_pdf_param layout. The bind overloads wrap an already
 * inflated view in the same way. A subclass supplies the view instances and the rebind logic.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;

public abstract class DialogPrintPdfParamBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText height;

  @NonNull
  public final Button ok;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final EditText width;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and goes straight to
   * ViewDataBinding; the views arrive already cast from the mapped array.
   */
  protected DialogPrintPdfParamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancel, EditText height, Button ok, Spinner spinner, EditText width) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.height = height;
    this.ok = ok;
    this.spinner = spinner;
    this.width = width;
  }

  @NonNull
  public static DialogPrintPdfParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrintPdfParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is created detached, and layout params
    // declared on it are not applied.
    return ViewDataBinding.<DialogPrintPdfParamBinding>inflateInternal(inflater, R.layout.dialog_print_pdf_param, null, false, component);
  }

  @NonNull
  public static DialogPrintPdfParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrintPdfParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the root gets layout params from that parent but is
    // left for the caller to add.
    return ViewDataBinding.<DialogPrintPdfParamBinding>inflateInternal(inflater, R.layout.dialog_print_pdf_param, root, attachToRoot, component);
  }

  public static DialogPrintPdfParamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrintPdfParamBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides which binding class is built, so the view must come from
    // dialog_print_pdf_param.
    return (DialogPrintPdfParamBinding)bind(component, view, R.layout.dialog_print_pdf_param);
  }
}

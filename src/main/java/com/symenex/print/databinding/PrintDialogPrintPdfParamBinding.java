/*
 * Keeps typed references to five views of the print_dialog_print_pdf_param layout, two Buttons,
 * two EditTexts and a Spinner, and creates the binding either by inflating that layout or by
 * binding a view already inflated from it. It has no bindable variables, so callers read and write
 * the views directly through the fields.
 */
package com.symenex.print.databinding;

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

import com.symenex.print.R;

public abstract class PrintDialogPrintPdfParamBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  /**
   * height and width are EditTexts, so what is typed comes back as Editable text; turning it into
   * numbers is left to the code using the binding.
   */
  @NonNull
  public final EditText height;

  @NonNull
  public final Button ok;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final EditText width;

  /**
   * cancel, height, ok, spinner and width arrive in field order, so a subclass that swapped the
   * two Buttons or the two EditTexts would still compile.
   */
  protected PrintDialogPrintPdfParamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancel, EditText height, Button ok, Spinner spinner,
      EditText width) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.height = height;
    this.ok = ok;
    this.spinner = spinner;
    this.width = width;
  }

  @NonNull
  public static PrintDialogPrintPdfParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogPrintPdfParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root before the binding is
    // returned.
    return ViewDataBinding.<PrintDialogPrintPdfParamBinding>inflateInternal(inflater, R.layout.print_dialog_print_pdf_param, root, attachToRoot, component);
  }

  @NonNull
  public static PrintDialogPrintPdfParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogPrintPdfParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the root's layout_ attributes wait until the caller
    // adds it to one.
    return ViewDataBinding.<PrintDialogPrintPdfParamBinding>inflateInternal(inflater, R.layout.print_dialog_print_pdf_param, null, false, component);
  }

  public static PrintDialogPrintPdfParamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintDialogPrintPdfParamBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Requires the root view of print_dialog_print_pdf_param; any other view leaves the cast
    // unable to hold.
    return (PrintDialogPrintPdfParamBinding)bind(component, view, R.layout.print_dialog_print_pdf_param);
  }
}

/*
 * Exposes the views of the print_dialog_excel_import layout: the name and size edit fields, the
 * importFirst switch, the ok and cancel buttons, and the labels. Static factories either inflate
 * that layout or attach to an existing copy. All inflate overloads end in
 * ViewDataBinding.inflateInternal and all bind overloads in ViewDataBinding.bind, with
 * R.layout.print_dialog_excel_import and, when none is passed,
 * DataBindingUtil.getDefaultComponent(). The constructor copies the ten views into final fields,
 * so callers read input such as the entered name, the size text and the switch state through
 * stable references.
 */
package com.symenex.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.print.R;

public abstract class PrintDialogExcelImportBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final Switch importFirst;

  @NonNull
  public final LinearLayout layoutCell1;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText size;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView title;

  /**
   * Views are assigned purely by position, so a subclass must keep this order. The two EditTexts
   * (name, size) and the six TextViews share types, so swapping any two of them would compile but
   * connect the wrong widget.
   */
  protected PrintDialogExcelImportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnOk, Switch importFirst,
      LinearLayout layoutCell1, EditText name, EditText size, TextView text1, TextView text2,
      TextView text3, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.importFirst = importFirst;
    this.layoutCell1 = layoutCell1;
    this.name = name;
    this.size = size;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.title = title;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters; with true, the
   * inflated layout is added to it.
   */
  @NonNull
  public static PrintDialogExcelImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintDialogExcelImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintDialogExcelImportBinding>inflateInternal(inflater, R.layout.print_dialog_excel_import, root, attachToRoot, component);
  }

  /**
   * Reaches inflateInternal with a null root and attachToRoot false, so the returned view is
   * detached.
   */
  @NonNull
  public static PrintDialogExcelImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintDialogExcelImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrintDialogExcelImportBinding>inflateInternal(inflater, R.layout.print_dialog_excel_import, null, false, component);
  }

  /**
   * Binds to a view that already holds this layout; the cast in the overload below assumes
   * print_dialog_excel_import.
   */
  @NonNull
  public static PrintDialogExcelImportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintDialogExcelImportBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrintDialogExcelImportBinding)bind(component, view, R.layout.print_dialog_excel_import);
  }
}

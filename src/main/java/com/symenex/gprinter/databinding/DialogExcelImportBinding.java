/*
 * Gives typed access to the eight views of the dialog_excel_import layout: cancel and OK
 * TextViews, a LinearLayout row, two EditTexts and three TextViews. It has no view model variable.
 * Overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward to
 * deprecated overloads. Those call inflateInternal or bind with R.layout.dialog_excel_import. The
 * constructor assigns every view field once.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;

public abstract class DialogExcelImportBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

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
  public final TextView title;

  /**
   * The parameter order (btnCancel, btnOk, layoutCell1, name, size, text1, text2, title) differs
   * from the layout's slot order, so subclasses must map each slot to the right parameter.
   */
  protected DialogExcelImportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnOk, LinearLayout layoutCell1, EditText name, EditText size,
      TextView text1, TextView text2, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.layoutCell1 = layoutCell1;
    this.name = name;
    this.size = size;
    this.text1 = text1;
    this.text2 = text2;
    this.title = title;
  }

  @NonNull
  public static DialogExcelImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false only uses root, if not null, for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogExcelImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogExcelImportBinding>inflateInternal(inflater, R.layout.dialog_excel_import, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExcelImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogExcelImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogExcelImportBinding>inflateInternal(inflater, R.layout.dialog_excel_import, null, false, component);
  }

  public static DialogExcelImportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogExcelImportBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from dialog_excel_import, cast to this type.
    return (DialogExcelImportBinding)bind(component, view, R.layout.dialog_excel_import);
  }
}

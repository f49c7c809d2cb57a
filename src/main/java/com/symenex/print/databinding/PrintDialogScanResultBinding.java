/*
 * Exposes the views of the scan-result dialog layout as public final fields: two buttons, an image
 * and a text preview, a title, and a radio group with three radio buttons. Static inflate and bind
 * factories build or attach that layout. Each overload without a component argument supplies
 * DataBindingUtil's default component to the deprecated overload. That overload does the work
 * through ViewDataBinding with the print_dialog_scan_result layout id.
 */
package com.symenex.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.print.R;

public abstract class PrintDialogScanResultBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPreview;

  /**
   * The local field count is passed through to the parent, which uses it to size the
   * observable-field tracking of the subclass.
   */
  protected PrintDialogScanResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnOk, ImageView imgPreview,
      RadioButton radio1, RadioButton radio2, RadioButton radio3, RadioGroup radioGroup,
      TextView title, TextView tvPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.imgPreview = imgPreview;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radioGroup = radioGroup;
    this.title = title;
    this.tvPreview = tvPreview;
  }

  @NonNull
  public static PrintDialogScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Without attaching, root only supplies layout parameters, and the caller adds the returned
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintDialogScanResultBinding>inflateInternal(inflater, R.layout.print_dialog_scan_result, root, attachToRoot, component);
  }

  @NonNull
  public static PrintDialogScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrintDialogScanResultBinding>inflateInternal(inflater, R.layout.print_dialog_scan_result, null, false, component);
  }

  /**
   * Works on a view already inflated from this layout and casts the binding found for it to this
   * type.
   */
  public static PrintDialogScanResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintDialogScanResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrintDialogScanResultBinding)bind(component, view, R.layout.print_dialog_scan_result);
  }
}

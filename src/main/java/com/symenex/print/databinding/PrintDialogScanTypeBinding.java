/*
 * Exposes four text views of the scan-type dialog layout as public final fields and provides
 * static inflate and bind factories. The overloads without a component argument pick
 * DataBindingUtil's default component and delegate to the deprecated ones. Those call
 * ViewDataBinding with the print_dialog_scan_type layout id.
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

public abstract class PrintDialogScanTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView codeScan;

  @NonNull
  public final TextView graphicScan;

  @NonNull
  public final TextView voice;

  /**
   * All four arguments are TextViews, so only the position of each argument decides which field
   * receives it.
   */
  protected PrintDialogScanTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView codeScan, TextView graphicScan, TextView voice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.codeScan = codeScan;
    this.graphicScan = graphicScan;
    this.voice = voice;
  }

  @NonNull
  public static PrintDialogScanTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogScanTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintDialogScanTypeBinding>inflateInternal(inflater, R.layout.print_dialog_scan_type, root, attachToRoot, component);
  }

  @NonNull
  public static PrintDialogScanTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogScanTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrintDialogScanTypeBinding>inflateInternal(inflater, R.layout.print_dialog_scan_type, null, false, component);
  }

  /**
   * Expects a view inflated from print_dialog_scan_type, and casts the binding found for it to
   * this type.
   */
  public static PrintDialogScanTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintDialogScanTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrintDialogScanTypeBinding)bind(component, view, R.layout.print_dialog_scan_type);
  }
}

/*
 * Gives typed access to four DrawableTextView actions of the dialog_new_label layout (scan, new
 * label, new PDF, new scan) and declares no view model variable. The inflate and bind overloads
 * without a component fetch DataBindingUtil.getDefaultComponent() and forward to deprecated
 * overloads. Those call inflateInternal or bind with R.layout.dialog_new_label. The constructor
 * assigns the four fields once and they stay final.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.widget.DrawableTextView;

public abstract class DialogNewLabelBinding extends ViewDataBinding {
  @NonNull
  public final DrawableTextView actionScan;

  @NonNull
  public final DrawableTextView newLabel;

  @NonNull
  public final DrawableTextView newPdf;

  @NonNull
  public final DrawableTextView newScan;

  /**
   * Subclasses pass the four views in this order: actionScan, newLabel, newPdf, newScan.
   */
  protected DialogNewLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableTextView actionScan, DrawableTextView newLabel, DrawableTextView newPdf,
      DrawableTextView newScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionScan = actionScan;
    this.newLabel = newLabel;
    this.newPdf = newPdf;
    this.newScan = newScan;
  }

  @NonNull
  public static DialogNewLabelBinding inflate(@NonNull LayoutInflater inflater,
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
  public static DialogNewLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewLabelBinding>inflateInternal(inflater, R.layout.dialog_new_label, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogNewLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogNewLabelBinding>inflateInternal(inflater, R.layout.dialog_new_label, null, false, component);
  }

  public static DialogNewLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogNewLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from dialog_new_label, cast to this type.
    return (DialogNewLabelBinding)bind(component, view, R.layout.dialog_new_label);
  }
}

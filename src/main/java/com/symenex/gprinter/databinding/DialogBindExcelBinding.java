/*
 * Gives typed access to three TextViews (cancel, name, title) of the dialog_bind_excel layout and
 * declares no view model variable. inflate and bind overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated Object-taking overloads.
 * Those call inflateInternal or bind with R.layout.dialog_bind_excel. The three view fields are
 * final and set only in the constructor.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;

public abstract class DialogBindExcelBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  /**
   * Subclasses supply the views already found in the inflated hierarchy, in this parameter order.
   */
  protected DialogBindExcelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView name, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.name = name;
    this.title = title;
  }

  @NonNull
  public static DialogBindExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses between adding the inflated tree to root and only using root for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogBindExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBindExcelBinding>inflateInternal(inflater, R.layout.dialog_bind_excel, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBindExcelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogBindExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogBindExcelBinding>inflateInternal(inflater, R.layout.dialog_bind_excel, null, false, component);
  }

  public static DialogBindExcelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogBindExcelBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from dialog_bind_excel, cast to this type.
    return (DialogBindExcelBinding)bind(component, view, R.layout.dialog_bind_excel);
  }
}

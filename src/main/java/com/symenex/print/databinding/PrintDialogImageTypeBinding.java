/*
 * Gives typed access to the two views of the print_dialog_image_type layout, a TextView and a
 * GridView, and builds the binding either by inflating that layout or by attaching to a root
 * already inflated from it. Every factory ends in ViewDataBinding's inflateInternal or bind with
 * that same layout id, so the object returned always belongs to this layout.
 */
package com.symenex.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.print.R;

public abstract class PrintDialogImageTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final GridView grid;

  protected PrintDialogImageTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, GridView grid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.grid = grid;
  }

  @NonNull
  public static PrintDialogImageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component installed through DataBindingUtil.setDefaultComponent, which is null when
    // none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogImageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintDialogImageTypeBinding>inflateInternal(inflater, R.layout.print_dialog_image_type, root, attachToRoot, component);
  }

  @NonNull
  public static PrintDialogImageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogImageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflater ignores the layout_ attributes on
    // the layout's root view until the caller adds it to a parent.
    return ViewDataBinding.<PrintDialogImageTypeBinding>inflateInternal(inflater, R.layout.print_dialog_image_type, null, false, component);
  }

  public static PrintDialogImageTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintDialogImageTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a print_dialog_image_type layout; the cast relies on the base
    // bind returning the binding registered for that layout id.
    return (PrintDialogImageTypeBinding)bind(component, view, R.layout.print_dialog_image_type);
  }
}

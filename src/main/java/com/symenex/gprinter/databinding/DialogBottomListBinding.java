/*
 * Gives typed access to the dialog_bottom_list layout: an OK TextView, a RecyclerView and a title
 * TextView, with no view model variable. Overloads without a component look up
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads. Those call
 * inflateInternal or bind with R.layout.dialog_bottom_list. The view fields are set once by the
 * constructor and stay final.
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
import androidx.recyclerview.widget.RecyclerView;

import com.symenex.gprinter.R;

public abstract class DialogBottomListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass the located views in this order: OK button, list, then title.
   */
  protected DialogBottomListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOk, RecyclerView recyclerview, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.recyclerview = recyclerview;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false uses root, if not null, only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomListBinding>inflateInternal(inflater, R.layout.dialog_bottom_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogBottomListBinding>inflateInternal(inflater, R.layout.dialog_bottom_list, null, false, component);
  }

  public static DialogBottomListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogBottomListBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from dialog_bottom_list, cast to this type.
    return (DialogBottomListBinding)bind(component, view, R.layout.dialog_bottom_list);
  }
}

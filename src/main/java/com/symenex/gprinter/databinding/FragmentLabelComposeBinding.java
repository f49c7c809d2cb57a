/*
 * Describes the fragment_label_compose layout as a typed binding that exposes no view fields and
 * one bindable variable, a LabelComposeViewModel. Every static inflate or bind method ends in
 * ViewDataBinding with this layout id. The shorter overloads supply the default binding component.
 * setViewmodel is abstract, so a subclass decides how the model is used.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.fragment.LabelComposeViewModel;

public abstract class FragmentLabelComposeBinding extends ViewDataBinding {
  /**
   * Last model passed to setViewmodel, returned by getViewmodel; it is null until set.
   */
  @Bindable
  protected LabelComposeViewModel mViewmodel;

  /**
   * Takes no view references, so code outside the binding cannot reach this layout's views through
   * fields.
   */
  protected FragmentLabelComposeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewmodel(@Nullable LabelComposeViewModel viewmodel);

  @Nullable
  public LabelComposeViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentLabelComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLabelComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLabelComposeBinding>inflateInternal(inflater, R.layout.fragment_label_compose, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLabelComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLabelComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root view.
    return ViewDataBinding.<FragmentLabelComposeBinding>inflateInternal(inflater, R.layout.fragment_label_compose, null, false, component);
  }

  public static FragmentLabelComposeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLabelComposeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view of this layout and casts the result.
    return (FragmentLabelComposeBinding)bind(component, view, R.layout.fragment_label_compose);
  }
}

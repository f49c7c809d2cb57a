/*
 * Gives typed access to the print_activity_open_t_file layout: an image view, an ActionBarView
 * held in a field named title, and a bindable OpenTFileViewModel. inflate creates that layout
 * through ViewDataBinding.inflateInternal, and bind wraps an existing root view. The overloads
 * without a component use DataBindingUtil.getDefaultComponent(). setViewmodel is left to a
 * concrete subclass, and getViewmodel returns the stored value.
 */
package com.symenex.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.base.ui.ActionBarView;
import com.symenex.print.R;
import com.symenex.print.ui.printer.OpenTFileViewModel;

public abstract class PrintActivityOpenTFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ActionBarView title;

  /**
   * Typed as OpenTFileViewModel rather than the base view-model used by the other screens. It is
   * null until setViewmodel has been called.
   */
  @Bindable
  protected OpenTFileViewModel mViewmodel;

  protected PrintActivityOpenTFileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, ActionBarView title) {
    // The local field count sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  public abstract void setViewmodel(@Nullable OpenTFileViewModel viewmodel);

  @Nullable
  public OpenTFileViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static PrintActivityOpenTFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityOpenTFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated tree is not added
    // to it.
    return ViewDataBinding.<PrintActivityOpenTFileBinding>inflateInternal(inflater, R.layout.print_activity_open_t_file, root, attachToRoot, component);
  }

  @NonNull
  public static PrintActivityOpenTFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityOpenTFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is detached and gets no container layout params.
    return ViewDataBinding.<PrintActivityOpenTFileBinding>inflateInternal(inflater, R.layout.print_activity_open_t_file, null, false, component);
  }

  @NonNull
  public static PrintActivityOpenTFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityOpenTFileBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a print_activity_open_t_file inflation. The cast narrows the
    // ViewDataBinding returned by the base bind.
    return (PrintActivityOpenTFileBinding)bind(component, view, R.layout.print_activity_open_t_file);
  }
}

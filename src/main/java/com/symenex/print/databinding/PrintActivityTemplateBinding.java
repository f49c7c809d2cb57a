/*
 * Gives typed, non-null access to the six id-bearing views of the template activity layout and
 * holds its template view model. Every inflate and bind factory resolves to one layout resource.
 * The short overloads fill in the default binding component and delegate to the deprecated ones,
 * which hand the work to the library's internal inflate or bind. A concrete subclass supplies the
 * view references through the protected constructor and decides what setting the view model does.
 */
package com.symenex.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.symenex.print.R;
import com.symenex.print.ui.printer.TemplateViewModel;

public abstract class PrintActivityTemplateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RadioButton rbLocal;

  @NonNull
  public final RadioButton rbOnline;

  @NonNull
  public final RadioGroup rgTemplate;

  @NonNull
  public final FrameLayout top;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Read back by getViewmodel. It stays null until the concrete setter assigns it.
   */
  @Bindable
  protected TemplateViewModel mViewmodel;

  /**
   * The view arguments must arrive already resolved from the inflated tree. They are stored once
   * and never reassigned.
   */
  protected PrintActivityTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RadioButton rbLocal, RadioButton rbOnline, RadioGroup rgTemplate,
      FrameLayout top, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.rbLocal = rbLocal;
    this.rbOnline = rbOnline;
    this.rgTemplate = rgTemplate;
    this.top = top;
    this.viewPager = viewPager;
  }

  public abstract void setViewmodel(@Nullable TemplateViewModel viewmodel);

  @Nullable
  public TemplateViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static PrintActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintActivityTemplateBinding>inflateInternal(inflater, R.layout.print_activity_template, root, attachToRoot, component);
  }

  @NonNull
  public static PrintActivityTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrintActivityTemplateBinding>inflateInternal(inflater, R.layout.print_activity_template, null, false, component);
  }

  @NonNull
  public static PrintActivityTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is requested for this specific layout resource.
    return (PrintActivityTemplateBinding)bind(component, view, R.layout.print_activity_template);
  }
}

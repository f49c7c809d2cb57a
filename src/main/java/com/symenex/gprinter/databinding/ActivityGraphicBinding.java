/*
 * Base binding type for the activity_graphic layout. It holds final references to six of its views
 * and a bindable BaseViewModel, and leaves to the subclass how the viewmodel is applied. The
 * inflate overloads all end in inflateInternal with R.layout.activity_graphic, while the bind
 * overloads map a view that already exists. The shorter forms pass DataBindingUtil's default
 * component.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.widget.AppToolbar;

import xyz.mxlei.mvvmx.base.BaseViewModel;

public abstract class ActivityGraphicBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCreate;

  @NonNull
  public final EditText edScanContent;

  @NonNull
  public final RadioButton rbQrcode;

  @NonNull
  public final RadioButton rbText;

  @NonNull
  public final RadioGroup rgGraphic;

  @NonNull
  public final AppToolbar toolbar;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observables the subclass
   * tracks; the view arguments come from the subclass's mapped bindings array.
   */
  protected ActivityGraphicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCreate, EditText edScanContent, RadioButton rbQrcode, RadioButton rbText,
      RadioGroup rgGraphic, AppToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.edScanContent = edScanContent;
    this.rbQrcode = rbQrcode;
    this.rbText = rbText;
    this.rgGraphic = rgGraphic;
    this.toolbar = toolbar;
  }

  /**
   * The subclass decides whether storing a viewmodel marks anything dirty or schedules a rebind.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    // Returns what the subclass last stored, or null before any set.
    return mViewModel;
  }

  @NonNull
  public static ActivityGraphicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGraphicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated layout is not added to root, which then only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityGraphicBinding>inflateInternal(inflater, R.layout.activity_graphic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGraphicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGraphicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return ViewDataBinding.<ActivityGraphicBinding>inflateInternal(inflater, R.layout.activity_graphic, null, false, component);
  }

  @NonNull
  public static ActivityGraphicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGraphicBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an existing view tree against R.layout.activity_graphic and casts the result to this
    // type.
    return (ActivityGraphicBinding)bind(component, view, R.layout.activity_graphic);
  }
}

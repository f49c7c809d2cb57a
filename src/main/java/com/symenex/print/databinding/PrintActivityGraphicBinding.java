/*
 * Exposes the action bar, the create button, the content field and the radio group with its two
 * radio buttons from print_activity_graphic, plus a BaseViewModel variable named viewModel. The
 * static inflate and bind factories resolve through this layout id, so the data binding library
 * builds the concrete subclass. That subclass supplies the views to the protected constructor and
 * implements setViewModel.
 */
package com.symenex.print.databinding;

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

import com.symenex.base.ui.ActionBarView;
import com.symenex.print.R;

import xyz.mxlei.mvvmx.base.BaseViewModel;

public abstract class PrintActivityGraphicBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarView actionBar;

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

  /**
   * Backing field for the viewModel layout variable. It is written by the subclass's setViewModel,
   * and getViewModel returns null until a value is set.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. Each view argument
   * is kept as a final, non-null field.
   */
  protected PrintActivityGraphicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarView actionBar, Button btnCreate, EditText edScanContent, RadioButton rbQrcode,
      RadioButton rbText, RadioGroup rgGraphic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnCreate = btnCreate;
    this.edScanContent = edScanContent;
    this.rbQrcode = rbQrcode;
    this.rbText = rbText;
    this.rgGraphic = rgGraphic;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PrintActivityGraphicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component. attachToRoot true adds the inflated view to root; false uses root only
    // for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityGraphicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintActivityGraphicBinding>inflateInternal(inflater, R.layout.print_activity_graphic, root, attachToRoot, component);
  }

  @NonNull
  public static PrintActivityGraphicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params reach the root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityGraphicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates print_activity_graphic and returns the binding the library creates
    // for it, typed as this class.
    return ViewDataBinding.<PrintActivityGraphicBinding>inflateInternal(inflater, R.layout.print_activity_graphic, null, false, component);
  }

  public static PrintActivityGraphicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintActivityGraphicBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by print_activity_graphic, so the cast holds only for a view inflated
    // from that layout.
    return (PrintActivityGraphicBinding)bind(component, view, R.layout.print_activity_graphic);
  }
}

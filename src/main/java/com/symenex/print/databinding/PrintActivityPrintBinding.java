/*
 * Declares the binding type for the print_activity_print layout. It exposes the layout's action
 * bar, print button, image, rotation radio group, four rotation radio buttons, BubbleSeekBar and
 * size text view, plus a PrintViewModel variable. A subclass resolves the views and implements
 * setViewmodel. All static inflate and bind overloads load or attach R.layout.print_activity_print
 * through ViewDataBinding, and those without a component argument use DataBindingUtil's default
 * component.
 */
package com.symenex.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.base.ui.ActionBarView;
import com.symenex.print.R;
import com.symenex.print.ui.printer.PrintViewModel;
import com.xw.repo.BubbleSeekBar;

public abstract class PrintActivityPrintBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RadioGroup radioGroupRotation;

  @NonNull
  public final RadioButton rotate0;

  @NonNull
  public final RadioButton rotate180;

  @NonNull
  public final RadioButton rotate270;

  @NonNull
  public final RadioButton rotate90;

  @NonNull
  public final BubbleSeekBar seekBarGap;

  @NonNull
  public final TextView tvSize;

  /**
   * Backing field for getViewmodel; the subclass's setViewmodel writes it, and it is null before
   * that.
   */
  @Bindable
  protected PrintViewModel mViewmodel;

  /**
   * The views arrive already resolved by the subclass and are kept in public final fields, so
   * callers reach them directly instead of looking them up.
   */
  protected PrintActivityPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarView actionBar, Button btnPrint, ImageView image, RadioGroup radioGroupRotation,
      RadioButton rotate0, RadioButton rotate180, RadioButton rotate270, RadioButton rotate90,
      BubbleSeekBar seekBarGap, TextView tvSize) {
    // _localFieldCount reserves the observable slots that the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnPrint = btnPrint;
    this.image = image;
    this.radioGroupRotation = radioGroupRotation;
    this.rotate0 = rotate0;
    this.rotate180 = rotate180;
    this.rotate270 = rotate270;
    this.rotate90 = rotate90;
    this.seekBarGap = seekBarGap;
    this.tvSize = tvSize;
  }

  public abstract void setViewmodel(@Nullable PrintViewModel viewmodel);

  @Nullable
  public PrintViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static PrintActivityPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<PrintActivityPrintBinding>inflateInternal(inflater, R.layout.print_activity_print, root, attachToRoot, component);
  }

  @NonNull
  public static PrintActivityPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<PrintActivityPrintBinding>inflateInternal(inflater, R.layout.print_activity_print, null, false, component);
  }

  @NonNull
  public static PrintActivityPrintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityPrintBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, which is expected to be the root of print_activity_print.
    return (PrintActivityPrintBinding)bind(component, view, R.layout.print_activity_print);
  }
}

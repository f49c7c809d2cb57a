/*
 * Exposes the views of the print_dialog_image_filter layout: brightness, contrast and saturation
 * seek bars and ok and cancel buttons of type DrawableTextView. Static factories either inflate
 * that layout or attach to an existing copy. The inflate overloads finish in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, all with
 * R.layout.print_dialog_image_filter, and use DataBindingUtil.getDefaultComponent() when no
 * component is given. The constructor stores the five views in final fields, which callers use to
 * read slider positions and attach button handlers.
 */
package com.symenex.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.base.ui.DrawableTextView;
import com.symenex.print.R;

public abstract class PrintDialogImageFilterBinding extends ViewDataBinding {
  @NonNull
  public final DrawableTextView btnCancel;

  @NonNull
  public final DrawableTextView btnOk;

  @NonNull
  public final SeekBar seekBarBrightness;

  @NonNull
  public final SeekBar seekBarContrast;

  @NonNull
  public final SeekBar seekBarSaturation;

  /**
   * Views are assigned by position: the two DrawableTextViews and the three SeekBars each share a
   * type, so swapping within a pair or trio compiles but wires the wrong control.
   */
  protected PrintDialogImageFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableTextView btnCancel, DrawableTextView btnOk, SeekBar seekBarBrightness,
      SeekBar seekBarContrast, SeekBar seekBarSaturation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.seekBarBrightness = seekBarBrightness;
    this.seekBarContrast = seekBarContrast;
    this.seekBarSaturation = seekBarSaturation;
  }

  /**
   * With attachToRoot false, a non-null root supplies only layout parameters; with true, the
   * layout is added to it.
   */
  @NonNull
  public static PrintDialogImageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintDialogImageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintDialogImageFilterBinding>inflateInternal(inflater, R.layout.print_dialog_image_filter, root, attachToRoot, component);
  }

  /**
   * Ends with a null root and attachToRoot false, so the returned view is detached.
   */
  @NonNull
  public static PrintDialogImageFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintDialogImageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrintDialogImageFilterBinding>inflateInternal(inflater, R.layout.print_dialog_image_filter, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the cast in the overload below assumes
   * print_dialog_image_filter.
   */
  @NonNull
  public static PrintDialogImageFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintDialogImageFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrintDialogImageFilterBinding)bind(component, view, R.layout.print_dialog_image_filter);
  }
}

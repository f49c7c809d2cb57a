/*
 * Holds thirteen typed views of the print_dialog_line_edit layout, three LinearLayouts, a
 * RadioGroup, three RadioButtons, three SeekBars and three TextViews, in final fields set once by
 * the constructor. It carries no bindable variables, so once built the object serves only as a
 * holder of view references that callers configure directly. Static factories either inflate the
 * layout, with or without a parent, or bind a root already inflated from it, each passing the same
 * layout id to ViewDataBinding.
 */
package com.symenex.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.print.R;

public abstract class PrintDialogLineEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutDash;

  @NonNull
  public final LinearLayout layoutLineWidth;

  @NonNull
  public final LinearLayout layoutRadius;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SeekBar seekBarDash;

  @NonNull
  public final SeekBar seekBarRadius;

  @NonNull
  public final SeekBar seekBarWidth;

  @NonNull
  public final TextView tvDash;

  @NonNull
  public final TextView tvLineWidth;

  @NonNull
  public final TextView tvRadius;

  /**
   * Parameters follow the alphabetical field order, not the order of ids in the layout: the
   * concrete subclass passes bindings[5], [8] and [11] first for layoutDash, layoutLineWidth and
   * layoutRadius.
   */
  protected PrintDialogLineEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutDash, LinearLayout layoutLineWidth, LinearLayout layoutRadius,
      RadioButton radio1, RadioButton radio2, RadioButton radio3, RadioGroup radioGroup,
      SeekBar seekBarDash, SeekBar seekBarRadius, SeekBar seekBarWidth, TextView tvDash,
      TextView tvLineWidth, TextView tvRadius) {
    // The base constructor runs before any view is stored, so the fields are still unset while
    // ViewDataBinding initializes.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDash = layoutDash;
    this.layoutLineWidth = layoutLineWidth;
    this.layoutRadius = layoutRadius;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radioGroup = radioGroup;
    this.seekBarDash = seekBarDash;
    this.seekBarRadius = seekBarRadius;
    this.seekBarWidth = seekBarWidth;
    this.tvDash = tvDash;
    this.tvLineWidth = tvLineWidth;
    this.tvRadius = tvRadius;
  }

  @NonNull
  public static PrintDialogLineEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, null when none is installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogLineEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root, and the binding is still returned.
    return ViewDataBinding.<PrintDialogLineEditBinding>inflateInternal(inflater, R.layout.print_dialog_line_edit, root, attachToRoot, component);
  }

  @NonNull
  public static PrintDialogLineEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant; it calls the deprecated two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogLineEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root's layout_ attributes are dropped until the view is added to a
    // container.
    return ViewDataBinding.<PrintDialogLineEditBinding>inflateInternal(inflater, R.layout.print_dialog_line_edit, null, false, component);
  }

  public static PrintDialogLineEditBinding bind(@NonNull View view) {
    // Uses the default component to bind a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintDialogLineEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of print_dialog_line_edit, or the cast to this type cannot hold.
    return (PrintDialogLineEditBinding)bind(component, view, R.layout.print_dialog_line_edit);
  }
}

/*
 * Wraps the print_dialog_label_form layout with nine typed view references: four SeekBars, four
 * TextViews and one EditText, each set once by the constructor. No bindable variables are
 * declared, so the concrete subclass has no data to apply and only maps views. The static inflate
 * and bind methods build the binding from a LayoutInflater or from an existing root view, each
 * going through ViewDataBinding with this layout id.
 */
package com.symenex.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.print.R;

public abstract class PrintDialogLabelFormBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar seekBarBorder;

  @NonNull
  public final SeekBar seekBarColumnCount;

  @NonNull
  public final SeekBar seekBarRowCount;

  @NonNull
  public final SeekBar seekBarTextSize;

  @NonNull
  public final TextView tvBorderWidth;

  @NonNull
  public final TextView tvColumnCount;

  /**
   * Typed as EditText, unlike the other tv fields, so its text can be edited in place and read
   * back as an Editable.
   */
  @NonNull
  public final EditText tvContent;

  @NonNull
  public final TextView tvRowCount;

  @NonNull
  public final TextView tvTextSize;

  /**
   * The four SeekBars come before the TextViews and the EditText, matching field order; a subclass
   * must keep this exact sequence, since arguments of the same type can be swapped without a
   * compile error.
   */
  protected PrintDialogLabelFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SeekBar seekBarBorder, SeekBar seekBarColumnCount, SeekBar seekBarRowCount,
      SeekBar seekBarTextSize, TextView tvBorderWidth, TextView tvColumnCount, EditText tvContent,
      TextView tvRowCount, TextView tvTextSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBarBorder = seekBarBorder;
    this.seekBarColumnCount = seekBarColumnCount;
    this.seekBarRowCount = seekBarRowCount;
    this.seekBarTextSize = seekBarTextSize;
    this.tvBorderWidth = tvBorderWidth;
    this.tvColumnCount = tvColumnCount;
    this.tvContent = tvContent;
    this.tvRowCount = tvRowCount;
    this.tvTextSize = tvTextSize;
  }

  @NonNull
  public static PrintDialogLabelFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogLabelFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintDialogLabelFormBinding>inflateInternal(inflater, R.layout.print_dialog_label_form, root, attachToRoot, component);
  }

  @NonNull
  public static PrintDialogLabelFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogLabelFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false for attaching leaves the root's layout_ attributes unused until the
    // view is placed in a parent.
    return ViewDataBinding.<PrintDialogLabelFormBinding>inflateInternal(inflater, R.layout.print_dialog_label_form, null, false, component);
  }

  public static PrintDialogLabelFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintDialogLabelFormBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of an inflated print_dialog_label_form layout; another view makes the
    // cast or the lookup fail.
    return (PrintDialogLabelFormBinding)bind(component, view, R.layout.print_dialog_label_form);
  }
}

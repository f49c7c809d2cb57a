/*
 * Declares the binding for the text style layout. It exposes five style buttons, decrease and
 * increase buttons with a size text, three layout rows, and two spacing seek bars with their value
 * texts as public final fields. It also holds the label and view model that a concrete subclass
 * binds into those views through the abstract setters. Every inflate and bind factory targets
 * R.layout.fragment_label_text_style, and the overloads without a component pass the default one.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.ui.fragment.LabelTextStyleViewModel;

public abstract class FragmentLabelTextStyleBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView btnBold;

  @NonNull
  public final ImageView btnItalic;

  @NonNull
  public final ImageView btnReverse;

  @NonNull
  public final ImageView btnThru;

  @NonNull
  public final ImageView btnUnderline;

  @NonNull
  public final ImageView decrease;

  /**
   * Typed as TextView, so callers get no EditText methods through this field.
   */
  @NonNull
  public final TextView etTextSize;

  @NonNull
  public final ImageView increase;

  @NonNull
  public final LinearLayout layoutLetterSpace;

  @NonNull
  public final LinearLayout layoutLineSpace;

  @NonNull
  public final LinearLayout layoutTextFormat;

  @NonNull
  public final AppCompatSeekBar seekBarLetterSpace;

  @NonNull
  public final AppCompatSeekBar seekBarLineSpace;

  @NonNull
  public final TextView tvLetterSpace;

  @NonNull
  public final TextView tvLineSpace;

  /**
   * Protected so that a subclass writes them in its setters; callers read them through getLabel
   * and getViewmodel, which start no rebind.
   */
  @Bindable
  protected LabelText mLabel;

  @Bindable
  protected LabelTextStyleViewModel mViewmodel;

  /**
   * The fifteen views are taken by position and most share a type, seven ImageViews and three
   * LinearLayouts among them, so a subclass that passes them in another order compiles but wires
   * the wrong buttons or rows.
   */
  protected FragmentLabelTextStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBold, ImageView btnItalic, ImageView btnReverse,
      ImageView btnThru, ImageView btnUnderline, ImageView decrease, TextView etTextSize,
      ImageView increase, LinearLayout layoutLetterSpace, LinearLayout layoutLineSpace,
      LinearLayout layoutTextFormat, AppCompatSeekBar seekBarLetterSpace,
      AppCompatSeekBar seekBarLineSpace, TextView tvLetterSpace, TextView tvLineSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBold = btnBold;
    this.btnItalic = btnItalic;
    this.btnReverse = btnReverse;
    this.btnThru = btnThru;
    this.btnUnderline = btnUnderline;
    this.decrease = decrease;
    this.etTextSize = etTextSize;
    this.increase = increase;
    this.layoutLetterSpace = layoutLetterSpace;
    this.layoutLineSpace = layoutLineSpace;
    this.layoutTextFormat = layoutTextFormat;
    this.seekBarLetterSpace = seekBarLetterSpace;
    this.seekBarLineSpace = seekBarLineSpace;
    this.tvLetterSpace = tvLetterSpace;
    this.tvLineSpace = tvLineSpace;
  }

  public abstract void setLabel(@Nullable LabelText label);

  @Nullable
  public LabelTextStyleViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setViewmodel(@Nullable LabelTextStyleViewModel viewmodel);

  @Nullable
  public LabelText getLabel() {
    return mLabel;
  }

  @NonNull
  public static FragmentLabelTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to the parent; when false the parent
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLabelTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the component through unchanged; the annotation allows null.
    return ViewDataBinding.<FragmentLabelTextStyleBinding>inflateInternal(inflater, R.layout.fragment_label_text_style, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLabelTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached, and the caller must add it to a view
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLabelTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLabelTextStyleBinding>inflateInternal(inflater, R.layout.fragment_label_text_style, null, false, component);
  }

  @NonNull
  public static FragmentLabelTextStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLabelTextStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, so the view must come from fragment_label_text_style for the
    // cast to hold.
    return (FragmentLabelTextStyleBinding)bind(component, view, R.layout.fragment_label_text_style);
  }
}

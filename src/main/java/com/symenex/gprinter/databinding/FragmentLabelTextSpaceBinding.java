/*
 * Declares the binding for the text spacing layout. It exposes the two spacing rows, their seek
 * bars and their value text views as public final fields, and holds the label and view model that
 * a concrete subclass turns into view state. Every inflate and bind factory resolves to
 * R.layout.fragment_label_text_space, and the overloads without a component pass the default one
 * to the deprecated overloads.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.symenex.gprinter.ui.fragment.LabelTextSpaceViewModel;

public abstract class FragmentLabelTextSpaceBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout layoutLetterSpace;

  @NonNull
  public final LinearLayout layoutLineSpace;

  @NonNull
  public final AppCompatSeekBar seekBarLetterSpace;

  @NonNull
  public final AppCompatSeekBar seekBarLineSpace;

  @NonNull
  public final TextView tvLetterSpace;

  @NonNull
  public final TextView tvLineSpace;

  /**
   * Protected so that the subclass writes them in its setters; the getters below only return these
   * fields and start no rebind.
   */
  @Bindable
  protected LabelText mLabel;

  @Bindable
  protected LabelTextSpaceViewModel mViewmodel;

  /**
   * Views arrive by position and pairs share a type, so a subclass that passes two layouts, bars
   * or texts in swapped order would still compile but wire the wrong row.
   */
  protected FragmentLabelTextSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutLetterSpace, LinearLayout layoutLineSpace,
      AppCompatSeekBar seekBarLetterSpace, AppCompatSeekBar seekBarLineSpace,
      TextView tvLetterSpace, TextView tvLineSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutLetterSpace = layoutLetterSpace;
    this.layoutLineSpace = layoutLineSpace;
    this.seekBarLetterSpace = seekBarLetterSpace;
    this.seekBarLineSpace = seekBarLineSpace;
    this.tvLetterSpace = tvLetterSpace;
    this.tvLineSpace = tvLineSpace;
  }

  public abstract void setLabel(@Nullable LabelText label);

  @Nullable
  public LabelTextSpaceViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setViewmodel(@Nullable LabelTextSpaceViewModel viewmodel);

  @Nullable
  public LabelText getLabel() {
    return mLabel;
  }

  @NonNull
  public static FragmentLabelTextSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to the given parent; when false the
    // parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLabelTextSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the given component in place of the default; the annotation allows null.
    return ViewDataBinding.<FragmentLabelTextSpaceBinding>inflateInternal(inflater, R.layout.fragment_label_text_space, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLabelTextSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLabelTextSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLabelTextSpaceBinding>inflateInternal(inflater, R.layout.fragment_label_text_space, null, false, component);
  }

  @NonNull
  public static FragmentLabelTextSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLabelTextSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_label_text_space.
    return (FragmentLabelTextSpaceBinding)bind(component, view, R.layout.fragment_label_text_space);
  }
}

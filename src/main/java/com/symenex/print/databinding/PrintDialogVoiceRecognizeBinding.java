/*
 * Exposes the views of the voice-recognize dialog layout as public final fields: two image views,
 * two text views, an edit field and a spinner. Static inflate and bind factories build or attach
 * the layout. The overloads without a component argument use DataBindingUtil's default component
 * and forward to the deprecated ones, which pass the print_dialog_voice_recognize layout id to
 * ViewDataBinding.
 */
package com.symenex.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.print.R;

public abstract class PrintDialogVoiceRecognizeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final EditText edit1;

  @NonNull
  public final ImageView recognizeView;

  @NonNull
  public final Spinner spinner;

  /**
   * btn2 and btn3 are both TextViews, and btn1 and recognizeView are both ImageViews. A subclass
   * that swaps either pair still compiles but wires the wrong widget.
   */
  protected PrintDialogVoiceRecognizeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btn1, TextView btn2, TextView btn3, EditText edit1,
      ImageView recognizeView, Spinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.edit1 = edit1;
    this.recognizeView = recognizeView;
    this.spinner = spinner;
  }

  @NonNull
  public static PrintDialogVoiceRecognizeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogVoiceRecognizeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintDialogVoiceRecognizeBinding>inflateInternal(inflater, R.layout.print_dialog_voice_recognize, root, attachToRoot, component);
  }

  @NonNull
  public static PrintDialogVoiceRecognizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogVoiceRecognizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attachment, so the returned view has no parent.
    return ViewDataBinding.<PrintDialogVoiceRecognizeBinding>inflateInternal(inflater, R.layout.print_dialog_voice_recognize, null, false, component);
  }

  /**
   * Expects a view inflated from print_dialog_voice_recognize, and casts the binding found for it
   * to this type.
   */
  public static PrintDialogVoiceRecognizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintDialogVoiceRecognizeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PrintDialogVoiceRecognizeBinding)bind(component, view, R.layout.print_dialog_voice_recognize);
  }
}

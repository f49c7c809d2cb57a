/*
 * Declares the binding for the dialog_voice_recognize layout: six final view fields of image,
 * text, edit-text and spinner types, assigned once in the constructor from views the subclass has
 * already cast. The inflate overloads without a component forward to the ones that take
 * DataBindingUtil's default component and call inflateInternal with this layout. The bind
 * overloads wrap an existing view in the same way. No bindable variables are declared, so callers
 * set up the views directly.
 */
package com.symenex.gprinter.databinding;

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

import com.symenex.gprinter.R;

public abstract class DialogVoiceRecognizeBinding extends ViewDataBinding {
  /**
   * btn1 is an ImageView while btn2 and btn3 are TextViews, so code using them must not treat the
   * three as the same widget class.
   */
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
   * Parameters follow the alphabetical order of the field names, and the subclass must pass its
   * cast views in exactly this order.
   */
  protected DialogVoiceRecognizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btn1, TextView btn2, TextView btn3, EditText edit1, ImageView recognizeView,
      Spinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.edit1 = edit1;
    this.recognizeView = recognizeView;
    this.spinner = spinner;
  }

  @NonNull
  public static DialogVoiceRecognizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVoiceRecognizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is created detached and its XML layout
    // params are ignored.
    return ViewDataBinding.<DialogVoiceRecognizeBinding>inflateInternal(inflater, R.layout.dialog_voice_recognize, null, false, component);
  }

  @NonNull
  public static DialogVoiceRecognizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVoiceRecognizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVoiceRecognizeBinding>inflateInternal(inflater, R.layout.dialog_voice_recognize, root, attachToRoot, component);
  }

  public static DialogVoiceRecognizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVoiceRecognizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_voice_recognize, because that layout id chooses the binding
    // class to build.
    return (DialogVoiceRecognizeBinding)bind(component, view, R.layout.dialog_voice_recognize);
  }
}

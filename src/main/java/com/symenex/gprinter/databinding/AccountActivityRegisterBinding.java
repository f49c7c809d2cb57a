/*
 * Declares the typed binding for the registration screen layout. It holds final references to the
 * phone, verification-code and password fields, the agreement checkbox and its text, the two
 * buttons and the toolbar, plus the bindable RegisterViewModel. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.account_activity_register, using
 * the default binding component when none is passed. A concrete subclass supplies setViewmodel and
 * the actual value-to-view updates.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.RegisterViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

public abstract class AccountActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button getVerificationCode;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final EditText phone;

  @NonNull
  public final CheckBox protocolAgree;

  @NonNull
  public final TextView protocolAgreeText;

  @NonNull
  public final Button register;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final EditText verificationCode;

  /**
   * Read by getViewmodel and written only through the subclass's setViewmodel; it stays null until
   * a view model is set, so callers of getViewmodel must handle null.
   */
  @Bindable
  protected RegisterViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * are stored as given, in the order the subclass resolves them from the inflated layout.
   */
  protected AccountActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button getVerificationCode, TextInputEditText password, EditText phone, CheckBox protocolAgree,
      TextView protocolAgreeText, Button register, AppToolbar toolbar, EditText verificationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getVerificationCode = getVerificationCode;
    this.password = password;
    this.phone = phone;
    this.protocolAgree = protocolAgree;
    this.protocolAgreeText = protocolAgreeText;
    this.register = register;
    this.toolbar = toolbar;
    this.verificationCode = verificationCode;
  }

  public abstract void setViewmodel(@Nullable RegisterViewModel viewmodel);

  @Nullable
  public RegisterViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static AccountActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every overload produces a binding for the same registration
    // layout regardless of caller.
    return ViewDataBinding.<AccountActivityRegisterBinding>inflateInternal(inflater, R.layout.account_activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static AccountActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root is left detached and has no parent-derived layout
    // parameters.
    return ViewDataBinding.<AccountActivityRegisterBinding>inflateInternal(inflater, R.layout.account_activity_register, null, false, component);
  }

  public static AccountActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Associates an already inflated view with this binding type; the view must come from
    // account_activity_register for the cast to match.
    return (AccountActivityRegisterBinding)bind(component, view, R.layout.account_activity_register);
  }
}

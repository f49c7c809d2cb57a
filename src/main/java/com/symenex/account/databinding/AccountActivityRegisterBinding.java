/*
 * Declares the binding for the registration layout. It holds final references to the layout's
 * eight named views and the bindable RegisterViewModel variable. It also has static factories that
 * either inflate R.layout.account_activity_register or wrap a view already inflated from it. A
 * subclass fills the view fields through the protected constructor and supplies setViewmodel. The
 * overloads taking an explicit component are deprecated, and the others pass DataBindingUtil's
 * default component.
 */
package com.symenex.account.databinding;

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
import com.symenex.account.R;
import com.symenex.account.RegisterViewModel;
import com.symenex.base.ui.ActionBarView;

public abstract class AccountActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarView actionBar;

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
  public final EditText verificationCode;

  /**
   * Written by the subclass's setViewmodel and read back by getViewmodel. The subclass's listeners
   * and click callbacks read it at event time and do nothing while it is null.
   */
  @Bindable
  protected RegisterViewModel mViewmodel;

  protected AccountActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarView actionBar, Button getVerificationCode, TextInputEditText password,
      EditText phone, CheckBox protocolAgree, TextView protocolAgreeText, Button register,
      EditText verificationCode) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 5, one
    // slot per observable model field it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.getVerificationCode = getVerificationCode;
    this.password = password;
    this.phone = phone;
    this.protocolAgree = protocolAgree;
    this.protocolAgreeText = protocolAgreeText;
    this.register = register;
    this.verificationCode = verificationCode;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. Passing null leaves the
   * views showing empty text, an unchecked box and a disabled register button.
   */
  public abstract void setViewmodel(@Nullable RegisterViewModel viewmodel);

  @Nullable
  public RegisterViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static AccountActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed registration layout and returns the binding attached to
    // its root view.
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
    // Inflates with no parent, so the root view is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<AccountActivityRegisterBinding>inflateInternal(inflater, R.layout.account_activity_register, null, false, component);
  }

  public static AccountActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the registration layout.
    return (AccountActivityRegisterBinding)bind(component, view, R.layout.account_activity_register);
  }
}

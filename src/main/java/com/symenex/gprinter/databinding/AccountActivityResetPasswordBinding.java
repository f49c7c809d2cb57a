/*
 * Declares the view fields and the ResetPasswordViewModel variable for the binding of the
 * account_activity_reset_password layout, with static factories that build it. inflate creates the
 * layout, and bind wraps a view that was already inflated from it. The overloads without a
 * component use DataBindingUtil's default component. A subclass supplies setViewmodel and fills
 * these fields through the constructor.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.ResetPasswordViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

public abstract class AccountActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button getVerificationCode;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Button register;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final EditText verificationCode;

  @Bindable
  protected ResetPasswordViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; each
   * view argument is stored as given in a final field.
   */
  protected AccountActivityResetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button getVerificationCode, TextInputEditText password, EditText phone,
      Button register, AppToolbar toolbar, EditText verificationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getVerificationCode = getVerificationCode;
    this.password = password;
    this.phone = phone;
    this.register = register;
    this.toolbar = toolbar;
    this.verificationCode = verificationCode;
  }

  public abstract void setViewmodel(@Nullable ResetPasswordViewModel viewmodel);

  /**
   * Returns mViewmodel, which stays null until a subclass sets it.
   */
  @Nullable
  public ResetPasswordViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static AccountActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountActivityResetPasswordBinding>inflateInternal(inflater, R.layout.account_activity_reset_password, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout is inflated unattached, the same as passing null and false.
   */
  @NonNull
  public static AccountActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountActivityResetPasswordBinding>inflateInternal(inflater, R.layout.account_activity_reset_password, null, false, component);
  }

  /**
   * The cast in the overload below assumes that view was inflated from
   * account_activity_reset_password.
   */
  @NonNull
  public static AccountActivityResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityResetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AccountActivityResetPasswordBinding)bind(component, view, R.layout.account_activity_reset_password);
  }
}

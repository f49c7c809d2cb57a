/*
 * Declares the abstract binding for the account_activity_bind_phone layout, holding final
 * references to the verification-code button, logo, password field, phone field, toolbar and code
 * field along with the bindable BindPhoneViewModel. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload ends in ViewDataBinding.bind with
 * R.layout.account_activity_bind_phone, so the concrete binding returned is the one the library
 * maps to that layout; setViewmodel is left abstract for it.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.BindPhoneViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

public abstract class AccountActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button getVerificationCode;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final EditText phone;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final EditText verificationCode;

  /**
   * Set only through the subclass setViewmodel; getViewmodel returns null until then.
   */
  @Bindable
  protected BindPhoneViewModel mViewmodel;

  /**
   * The six views arrive already looked up by the subclass; _localFieldCount is passed unchanged
   * to ViewDataBinding as the number of observed fields.
   */
  protected AccountActivityBindPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button getVerificationCode, ImageView logo, TextInputEditText password,
      EditText phone, AppToolbar toolbar, EditText verificationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getVerificationCode = getVerificationCode;
    this.logo = logo;
    this.password = password;
    this.phone = phone;
    this.toolbar = toolbar;
    this.verificationCode = verificationCode;
  }

  /**
   * Implementations must store the value in mViewmodel and schedule a rebind.
   */
  public abstract void setViewmodel(@Nullable BindPhoneViewModel viewmodel);

  @Nullable
  public BindPhoneViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the view is not added to it.
   */
  @NonNull
  public static AccountActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountActivityBindPhoneBinding>inflateInternal(inflater, R.layout.account_activity_bind_phone, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller must place binding.getRoot() in a hierarchy itself.
   */
  @NonNull
  public static AccountActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards to inflateInternal with a null parent and attachToRoot false, so the component is the
   * only extra input.
   */
  @NonNull
  @Deprecated
  public static AccountActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountActivityBindPhoneBinding>inflateInternal(inflater, R.layout.account_activity_bind_phone, null, false, component);
  }

  /**
   * The view must already be the root of an inflated account_activity_bind_phone layout; nothing
   * new is inflated.
   */
  public static AccountActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout id.
    return (AccountActivityBindPhoneBinding)bind(component, view, R.layout.account_activity_bind_phone);
  }
}

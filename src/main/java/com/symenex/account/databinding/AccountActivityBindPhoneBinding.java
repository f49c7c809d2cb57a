/*
 * Abstract binding for the account_activity_bind_phone layout, exposing six views found by id and
 * a BindPhoneViewModel variable. The inflate overloads all end in inflateInternal with
 * R.layout.account_activity_bind_phone, and those without a component use
 * DataBindingUtil.getDefaultComponent(). bind casts the generic result; DataBinderMapperImpl
 * returns AccountActivityBindPhoneBindingImpl for this layout's only tag,
 * "layout/account_activity_bind_phone_0".
 */
package com.symenex.account.databinding;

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
import com.symenex.account.BindPhoneViewModel;
import com.symenex.account.R;
import com.symenex.base.ui.ActionBarView;

public abstract class AccountActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final Button getVerificationCode;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText verificationCode;

  /**
   * Written only by the subclass's setViewmodel, so getViewmodel returns null until a model is
   * set.
   */
  @Bindable
  protected BindPhoneViewModel mViewmodel;

  /**
   * The six views come in from the subclass after it has resolved them from the inflated layout.
   * _localFieldCount is the number of observable fields that subclass tracks.
   */
  protected AccountActivityBindPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionBarView actionBar, Button getVerificationCode, ImageView logo,
      TextInputEditText password, EditText phone, EditText verificationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.getVerificationCode = getVerificationCode;
    this.logo = logo;
    this.password = password;
    this.phone = phone;
    this.verificationCode = verificationCode;
  }

  /**
   * Implementations must store the model in mViewmodel, because getViewmodel reads only that
   * field.
   */
  public abstract void setViewmodel(@Nullable BindPhoneViewModel viewmodel);

  @Nullable
  public BindPhoneViewModel getViewmodel() {
    return mViewmodel;
  }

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

  @NonNull
  public static AccountActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent (root null, attachToRoot false), leaving it to the caller to
    // attach the root view.
    return ViewDataBinding.<AccountActivityBindPhoneBinding>inflateInternal(inflater, R.layout.account_activity_bind_phone, null, false, component);
  }

  public static AccountActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountActivityBindPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, since the mapper chooses the class
    // from the layout id and the view's tag.
    return (AccountActivityBindPhoneBinding)bind(component, view, R.layout.account_activity_bind_phone);
  }
}

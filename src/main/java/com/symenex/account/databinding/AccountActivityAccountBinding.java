/*
 * Abstract binding for the account_activity_account layout, exposing four views found by id, the
 * AccountViewModel variable, and static factories. Every inflate overload ends in inflateInternal
 * with R.layout.account_activity_account, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). bind casts the generic binding result; this holds because
 * DataBinderMapperImpl returns AccountActivityAccountBindingImpl for this layout.
 */
package com.symenex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.account.AccountViewModel;
import com.symenex.account.R;
import com.symenex.base.ui.ActionBarView;

public abstract class AccountActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView userNickname;

  @NonNull
  public final ImageView userProfile;

  @Bindable
  protected AccountViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks
   * (AccountActivityAccountBindingImpl passes 1, for the loginUser LiveData).
   */
  protected AccountActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarView actionBar, ImageView rightIcon, TextView userNickname, ImageView userProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.rightIcon = rightIcon;
    this.userNickname = userNickname;
    this.userProfile = userProfile;
  }

  public abstract void setViewmodel(@Nullable AccountViewModel viewmodel);

  @Nullable
  public AccountViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static AccountActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountActivityAccountBinding>inflateInternal(inflater, R.layout.account_activity_account, root, attachToRoot, component);
  }

  @NonNull
  public static AccountActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, root is null and attachToRoot is false, so the caller must add the resulting
    // root view to a hierarchy itself.
    return ViewDataBinding.<AccountActivityAccountBinding>inflateInternal(inflater, R.layout.account_activity_account, null, false, component);
  }

  public static AccountActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // A view inflated from any other layout makes the lookup in DataBinderMapperImpl produce a
    // different class or throw, so the cast relies on the view coming from this layout.
    return (AccountActivityAccountBinding)bind(component, view, R.layout.account_activity_account);
  }
}

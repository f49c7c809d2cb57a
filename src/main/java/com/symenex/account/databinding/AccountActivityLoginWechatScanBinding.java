/*
 * Defines the abstract binding for the account_activity_login_wechat_scan layout: it exposes the
 * qrcode ImageView and holds a LoginWechatScanViewModel variable whose setter a concrete subclass
 * implements. The static inflate and bind methods inflate the layout or attach to an existing view
 * through ViewDataBinding, use the default binding component unless one is given, and cast the
 * result to this type.
 */
package com.symenex.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.account.R;

public abstract class AccountActivityLoginWechatScanBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView qrcode;
  @Bindable
  protected com.symenex.account.LoginWechatScanViewModel mViewmodel;
  // methods
  protected AccountActivityLoginWechatScanBinding(Object _bindingComponent, View _root,
       int _localFieldCount, android.widget.ImageView qrcode) {
    // _localFieldCount is how many observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.qrcode = qrcode;
  }
  // variable setters / getters
  public abstract void setViewmodel(@Nullable com.symenex.account.LoginWechatScanViewModel Viewmodel);
  @Nullable
  public com.symenex.account.LoginWechatScanViewModel getViewmodel() {
    return mViewmodel;
  }
  // inflate / bind methods
  @NonNull
  public static AccountActivityLoginWechatScanBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component; the deprecated overloads take an
    // explicit component instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static AccountActivityLoginWechatScanBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (AccountActivityLoginWechatScanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.account_activity_login_wechat_scan, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AccountActivityLoginWechatScanBinding inflate(
      @NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static AccountActivityLoginWechatScanBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller has to add the returned root
    // view itself.
    return (AccountActivityLoginWechatScanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.account_activity_login_wechat_scan, null, false, bindingComponent);
  }

  @NonNull
  public static AccountActivityLoginWechatScanBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static AccountActivityLoginWechatScanBinding bind(@NonNull android.view.View view,
      @Nullable Object bindingComponent) {
    return (AccountActivityLoginWechatScanBinding)bind(bindingComponent, view, R.layout.account_activity_login_wechat_scan);
  }
}

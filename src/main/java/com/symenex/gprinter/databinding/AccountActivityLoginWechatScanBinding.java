/*
 * Base type for the WeChat scan login layout. It exposes the qrcode ImageView and the bound
 * LoginWechatScanViewModel and offers static factories. The inflate overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the component overloads, which inflate
 * R.layout.account_activity_login_wechat_scan through inflateInternal. The bind overloads wrap an
 * existing view. Subclasses decide what setViewmodel does.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.LoginWechatScanViewModel;

public abstract class AccountActivityLoginWechatScanBinding extends ViewDataBinding {
  public final ImageView qrcode;

  /**
   * Read through getViewmodel and written only by the subclass's setViewmodel.
   */
  @Bindable
  protected LoginWechatScanViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected AccountActivityLoginWechatScanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView qrcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrcode = qrcode;
  }

  public abstract void setViewmodel(LoginWechatScanViewModel viewmodel);

  public LoginWechatScanViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  public static AccountActivityLoginWechatScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountActivityLoginWechatScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountActivityLoginWechatScanBinding>inflateInternal(inflater, R.layout.account_activity_login_wechat_scan, root, attachToRoot, component);
  }

  public static AccountActivityLoginWechatScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountActivityLoginWechatScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountActivityLoginWechatScanBinding>inflateInternal(inflater, R.layout.account_activity_login_wechat_scan, null, false, component);
  }

  /**
   * Expects a view inflated from the same layout, and casts the binding found for it.
   */
  public static AccountActivityLoginWechatScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountActivityLoginWechatScanBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AccountActivityLoginWechatScanBinding)bind(component, view, R.layout.account_activity_login_wechat_scan);
  }
}

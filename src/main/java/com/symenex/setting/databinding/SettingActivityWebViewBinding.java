/*
 * Holds typed references to the views of the setting_activity_web_view layout: two image views, a
 * progress bar, a title text view and a WebView, plus a slot for a BaseViewModel. The inflate
 * overloads pass R.layout.setting_activity_web_view to ViewDataBinding.inflateInternal. The bind
 * overloads attach to a view that already exists and cast the result to this type. Overloads that
 * take no component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones. Callers see only this abstract type; the subclass supplies the views and implements
 * setViewmodel.
 */
package com.symenex.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.setting.R;

import xyz.mxlei.mvvmx.base.BaseViewModel;

public abstract class SettingActivityWebViewBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null and is filled from the constructor arguments, so the
   * order of those arguments decides which view lands in which field.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView open;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webview;

  /**
   * Typed as the general BaseViewModel, so any subclass of it can be stored. getViewmodel returns
   * null until setViewmodel has been called.
   */
  @Bindable
  protected BaseViewModel mViewmodel;

  protected SettingActivityWebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ImageView open, ProgressBar progress, TextView title,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.open = open;
    this.progress = progress;
    this.title = title;
    this.webview = webview;
  }

  public abstract void setViewmodel(@Nullable BaseViewModel viewmodel);

  @Nullable
  public BaseViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static SettingActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged. When it comes from the overload above, it is
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<SettingActivityWebViewBinding>inflateInternal(inflater, R.layout.setting_activity_web_view, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false; the caller places getRoot() in a
   * hierarchy.
   */
  @NonNull
  public static SettingActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingActivityWebViewBinding>inflateInternal(inflater, R.layout.setting_activity_web_view, null, false, component);
  }

  /**
   * Binds to an already-inflated view tree using the default component, not inflating a new one.
   */
  public static SettingActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingActivityWebViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SettingActivityWebViewBinding)bind(component, view, R.layout.setting_activity_web_view);
  }
}

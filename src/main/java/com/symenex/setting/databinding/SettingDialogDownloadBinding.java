/*
 * Holds typed references to the two views of the setting_dialog_download layout: a ProgressBar and
 * a TextView. It declares no bindable variable. The inflate overloads pass the layout id to
 * ViewDataBinding.inflateInternal. The bind overloads wrap an existing view tree. Component-less
 * overloads supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 */
package com.symenex.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.setting.R;

public abstract class SettingDialogDownloadBinding extends ViewDataBinding {
  /**
   * Both view fields are final and non-null, set once by the subclass constructor in the order
   * progress, then progressText.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressText;

  protected SettingDialogDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progress, TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.progressText = progressText;
  }

  @NonNull
  public static SettingDialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingDialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated tree to root only when attachToRoot is true; otherwise root is used only
    // as the parent passed in for the inflation.
    return ViewDataBinding.<SettingDialogDownloadBinding>inflateInternal(inflater, R.layout.setting_dialog_download, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static SettingDialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingDialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingDialogDownloadBinding>inflateInternal(inflater, R.layout.setting_dialog_download, null, false, component);
  }

  public static SettingDialogDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding's bind returns for this layout id to
   * SettingDialogDownloadBinding.
   */
  @Deprecated
  public static SettingDialogDownloadBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SettingDialogDownloadBinding)bind(component, view, R.layout.setting_dialog_download);
  }
}

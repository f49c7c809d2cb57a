/*
 * Holds typed references to the views of the setting_activity_upload_label layout, plus a slot for
 * an UploadLabelViewModel. Each static inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id. Both bind overloads end in ViewDataBinding's bind with the same id and cast
 * the result to this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. The concrete
 * subclass locates the views and passes them to the constructor.
 */
package com.symenex.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.base.ui.ActionBarView;
import com.symenex.setting.R;
import com.symenex.setting.UploadLabelViewModel;

public abstract class SettingActivityUploadLabelBinding extends ViewDataBinding {
  /**
   * The action bar, list and upload button are final, so they are assigned once in the constructor
   * and keep pointing at the same views for the binding's whole lifetime.
   */
  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final ListView list;

  @NonNull
  public final Button upload;

  /**
   * Protected so the subclass's setViewmodel can write it; getViewmodel returns the last value
   * written, which is null until a view model is set.
   */
  @Bindable
  protected UploadLabelViewModel mViewmodel;

  protected SettingActivityUploadLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionBarView actionBar, ListView list, Button upload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.list = list;
    this.upload = upload;
  }

  public abstract void setViewmodel(@Nullable UploadLabelViewModel viewmodel);

  @Nullable
  public UploadLabelViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The root and attachToRoot arguments go straight to inflateInternal, so the new tree is added
   * to root only when attachToRoot is true.
   */
  @NonNull
  public static SettingActivityUploadLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingActivityUploadLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingActivityUploadLabelBinding>inflateInternal(inflater, R.layout.setting_activity_upload_label, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static SettingActivityUploadLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingActivityUploadLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingActivityUploadLabelBinding>inflateInternal(inflater, R.layout.setting_activity_upload_label, null, false, component);
  }

  public static SettingActivityUploadLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingActivityUploadLabelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SettingActivityUploadLabelBinding)bind(component, view, R.layout.setting_activity_upload_label);
  }
}

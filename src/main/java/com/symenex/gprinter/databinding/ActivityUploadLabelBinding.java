/*
 * Gives typed access to the views of the activity_upload_label layout (a ListView, an AppToolbar
 * and an upload Button) and holds an UploadLabelViewModel slot. The inflate and bind overloads
 * without a component argument fetch DataBindingUtil.getDefaultComponent() and forward it to the
 * deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_upload_label. The constructor sets the view fields once, and the view model is
 * stored later through the abstract setViewmodel.
 */
package com.symenex.gprinter.databinding;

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

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.UploadLabelViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

public abstract class ActivityUploadLabelBinding extends ViewDataBinding {
  @NonNull
  public final ListView list;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final Button upload;

  /**
   * Last view model passed to setViewmodel; getViewmodel reads it back and returns null until one
   * is stored.
   */
  @Bindable
  protected UploadLabelViewModel mViewmodel;

  /**
   * Subclasses pass views they already found in the inflated hierarchy; _localFieldCount tells the
   * base class how many observable fields to watch.
   */
  protected ActivityUploadLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView list, AppToolbar toolbar, Button upload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.toolbar = toolbar;
    this.upload = upload;
  }

  public abstract void setViewmodel(@Nullable UploadLabelViewModel viewmodel);

  @Nullable
  public UploadLabelViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityUploadLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with a null root it is inflated
    // without a parent, so its layout params are not resolved against one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityUploadLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUploadLabelBinding>inflateInternal(inflater, R.layout.activity_upload_label, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUploadLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityUploadLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityUploadLabelBinding>inflateInternal(inflater, R.layout.activity_upload_label, null, false, component);
  }

  public static ActivityUploadLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityUploadLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from activity_upload_label, cast to this
    // type.
    return (ActivityUploadLabelBinding)bind(component, view, R.layout.activity_upload_label);
  }
}

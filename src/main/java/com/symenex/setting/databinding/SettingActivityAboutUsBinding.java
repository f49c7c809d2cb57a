/*
 * Declares the typed binding for the about-us layout. It exposes the layout's views as public
 * final fields and holds the bindable AboutUsViewModel slot. Its static factories either inflate
 * the layout or wrap an existing view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Each inflate path goes through inflateInternal with
 * R.layout.setting_activity_about_us. bind goes through the module's mapper, which returns the
 * portrait or the landscape subclass according to the root view's tag.
 */
package com.symenex.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.base.ui.ActionBarView;
import com.symenex.setting.AboutUsViewModel;
import com.symenex.setting.R;

public abstract class SettingActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView copyRight;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView version;

  /**
   * Written only by the subclasses' setViewmodel, which also marks the binding dirty and schedules
   * a rebind.
   */
  @Bindable
  protected AboutUsViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable values that the concrete subclass tracks. The
   * view arguments come from the array that the subclass builds by mapping the layout.
   */
  protected SettingActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarView actionBar, RelativeLayout bottom, LinearLayout container, TextView copyRight,
      ImageView logo, TextView name, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.bottom = bottom;
    this.container = container;
    this.copyRight = copyRight;
    this.logo = logo;
    this.name = name;
    this.version = version;
  }

  /**
   * Abstract so that each layout variant can record its own dirty bit before it rebinds.
   */
  public abstract void setViewmodel(@Nullable AboutUsViewModel viewmodel);

  @Nullable
  public AboutUsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static SettingActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingActivityAboutUsBinding>inflateInternal(inflater, R.layout.setting_activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static SettingActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to the hierarchy.
    return ViewDataBinding.<SettingActivityAboutUsBinding>inflateInternal(inflater, R.layout.setting_activity_about_us, null, false, component);
  }

  @NonNull
  public static SettingActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper picks the binding class from the view's tag. It throws if the tag is missing or
    // does not match this layout.
    return (SettingActivityAboutUsBinding)bind(component, view, R.layout.setting_activity_about_us);
  }
}

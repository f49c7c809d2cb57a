/*
 * Holds typed references to the views of the setting_fragment_mine layout: setting items, a switch
 * item, a background view, a tutorial text view, a nickname text view and a circular profile
 * image, plus a slot for a MineViewModel. Each inflate overload goes through
 * ViewDataBinding.inflateInternal with R.layout.setting_fragment_mine. The bind overloads wrap an
 * existing view tree and cast the result to this type. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The constructor takes the views in a fixed argument order
 * and stores each in a final field, so a subclass must pass them in that same order.
 */
package com.symenex.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.base.ui.DrawableTextView;
import com.symenex.setting.R;
import com.symenex.setting.fragment.MineViewModel;
import com.symenex.setting.widget.CircleImageView;
import com.symenex.setting.widget.SettingItem;
import com.symenex.setting.widget.SettingSwitchItem;

public abstract class SettingFragmentMineBinding extends ViewDataBinding {
  /**
   * about, nightMode and update share the SettingItem type, so the compiler cannot catch them
   * being swapped. Only the constructor's argument order keeps each field on its own view.
   */
  @NonNull
  public final SettingItem about;

  /**
   * Declared as a plain View, so callers get no subtype-specific methods without a cast.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final DrawableTextView layoutTutorial;

  @NonNull
  public final SettingItem nightMode;

  @NonNull
  public final SettingSwitchItem swGestureScale;

  @NonNull
  public final SettingItem update;

  @NonNull
  public final TextView userNickname;

  @NonNull
  public final CircleImageView userProfile;

  @Bindable
  protected MineViewModel mViewmodel;

  protected SettingFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingItem about, View bg, DrawableTextView layoutTutorial, SettingItem nightMode,
      SettingSwitchItem swGestureScale, SettingItem update, TextView userNickname,
      CircleImageView userProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.bg = bg;
    this.layoutTutorial = layoutTutorial;
    this.nightMode = nightMode;
    this.swGestureScale = swGestureScale;
    this.update = update;
    this.userNickname = userNickname;
    this.userProfile = userProfile;
  }

  /**
   * Abstract; the concrete subclass decides how the stored view model reaches the views.
   */
  public abstract void setViewmodel(@Nullable MineViewModel viewmodel);

  @Nullable
  public MineViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static SettingFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() to the deprecated four-argument overload, which
    // inflates the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingFragmentMineBinding>inflateInternal(inflater, R.layout.setting_fragment_mine, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false, so the caller must add getRoot()
   * to a hierarchy.
   */
  @NonNull
  public static SettingFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingFragmentMineBinding>inflateInternal(inflater, R.layout.setting_fragment_mine, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated rather than creating a new one, using the default
   * component.
   */
  public static SettingFragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingFragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding's bind for R.layout.setting_fragment_mine is cast to this type
    // before it is returned.
    return (SettingFragmentMineBinding)bind(component, view, R.layout.setting_fragment_mine);
  }
}

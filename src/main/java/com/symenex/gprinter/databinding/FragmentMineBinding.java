/*
 * Holds typed references to the fragment_mine views and a bindable view-model slot, plus static
 * factories that either inflate that layout or bind an already-inflated view and return the result
 * as this type. A concrete subclass supplies setViewmodel. getViewmodel returns whatever that
 * setter stored in mViewmodel. The overloads without a component argument delegate to the ones
 * that take DataBindingUtil's default component.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.MineViewModel;
import com.symenex.gprinter.ui.widget.CircleImageView;
import com.symenex.gprinter.ui.widget.DrawableTextView;
import com.symenex.gprinter.ui.widget.SettingItem;

public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * The subclass passes in the views it located in the layout. _localFieldCount is the number of
   * observable fields it tracks.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingItem about, View bg, DrawableTextView layoutTutorial, SettingItem update,
      TextView userNickname, CircleImageView userProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.bg = bg;
    this.layoutTutorial = layoutTutorial;
    this.update = update;
    this.userNickname = userNickname;
    this.userProfile = userProfile;
  }

  public final SettingItem about;

  public final View bg;

  public final DrawableTextView layoutTutorial;

  public final SettingItem update;

  public final TextView userNickname;

  public final CircleImageView userProfile;

  @Bindable
  protected MineViewModel mViewmodel;

  public abstract void setViewmodel(@Nullable MineViewModel viewmodel);

  @Nullable
  public MineViewModel getViewmodel() {
    return mViewmodel;
  }

  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_mine into root according to attachToRoot and
    // returns the binding created for it.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the view is inflated without being attached to any
    // parent.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds a view that was already inflated from fragment_mine and casts the result to this
    // type.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}

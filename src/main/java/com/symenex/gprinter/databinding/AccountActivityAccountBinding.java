/*
 * Declares the abstract binding for the account_activity_account layout, holding final references
 * to the right icon, toolbar, nickname text and profile image along with the bindable
 * AccountViewModel. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.account_activity_account, and both bind overloads end in ViewDataBinding.bind with that
 * same layout, so the concrete object returned is the one the data binding library maps to the
 * layout; setViewmodel is left abstract for that subclass.
 */
package com.symenex.gprinter.databinding;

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

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.AccountViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

public abstract class AccountActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView userNickname;

  @NonNull
  public final ImageView userProfile;

  /**
   * Written only through the subclass setViewmodel; getViewmodel returns it and yields null until
   * a view model has been set.
   */
  @Bindable
  protected AccountViewModel mViewmodel;

  /**
   * The views arrive already looked up by the subclass, and _localFieldCount is handed unchanged
   * to ViewDataBinding as the number of observable fields the subclass tracks.
   */
  protected AccountActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView rightIcon, AppToolbar toolbar, TextView userNickname, ImageView userProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightIcon = rightIcon;
    this.toolbar = toolbar;
    this.userNickname = userNickname;
    this.userProfile = userProfile;
  }

  /**
   * Implementations must store the value in mViewmodel and schedule a rebind so the views pick up
   * the new model.
   */
  public abstract void setViewmodel(@Nullable AccountViewModel viewmodel);

  @Nullable
  public AccountViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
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

  /**
   * Inflates with no parent, so the caller must add binding.getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static AccountActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountActivityAccountBinding>inflateInternal(inflater, R.layout.account_activity_account, null, false, component);
  }

  /**
   * The view must already be the root of an inflated account_activity_account layout; no new views
   * are inflated.
   */
  public static AccountActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout id.
    return (AccountActivityAccountBinding)bind(component, view, R.layout.account_activity_account);
  }
}

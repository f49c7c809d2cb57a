/*
 * Declares the binding for the setting_fragment_printer layout. It holds the laid-out views as
 * final fields and keeps two bindable variables, a PrinterViewModel and a PrinterFragment, whose
 * setters a subclass supplies. It also offers static inflate and bind factories. Each factory
 * without a component argument fills in DataBindingUtil.getDefaultComponent() and delegates to its
 * deprecated overload, which passes R.layout.setting_fragment_printer to ViewDataBinding.
 */
package com.symenex.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.setting.R;
import com.symenex.setting.fragment.PrinterFragment;
import com.symenex.setting.fragment.PrinterViewModel;
import com.symenex.setting.widget.SettingAddReduceItem;
import com.symenex.setting.widget.SettingItem;
import com.symenex.setting.widget.SettingSwitchItem;

public abstract class SettingFragmentPrinterBinding extends ViewDataBinding {
  @NonNull
  public final View bg;

  @NonNull
  public final LinearLayout layoutConnect;

  @NonNull
  public final SettingItem mode;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SettingAddReduceItem siBline;

  @NonNull
  public final SettingAddReduceItem siGap;

  @NonNull
  public final SettingItem siMode;

  @NonNull
  public final SettingAddReduceItem siMultiColumn;

  @NonNull
  public final SettingAddReduceItem siMultiColumnSpace;

  @NonNull
  public final SettingItem siResolution;

  @NonNull
  public final SettingSwitchItem swCompress;

  @NonNull
  public final TextView tvConnectDevice;

  @NonNull
  public final TextView tvConnectMethod;

  @NonNull
  public final TextView tvConnectStatus;

  /**
   * Written by the subclass's setViewmodel; getViewmodel returns whatever was last set, which may
   * be null.
   */
  @Bindable
  protected PrinterViewModel mViewmodel;

  /**
   * Holds the fragment passed through setUc; getUc returns it as last set, possibly null.
   */
  @Bindable
  protected PrinterFragment mUc;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass may
   * register; the view arguments are stored as given, with no null checks despite the annotations.
   */
  protected SettingFragmentPrinterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bg, LinearLayout layoutConnect, SettingItem mode, ScrollView scrollView,
      SettingAddReduceItem siBline, SettingAddReduceItem siGap, SettingItem siMode,
      SettingAddReduceItem siMultiColumn, SettingAddReduceItem siMultiColumnSpace,
      SettingItem siResolution, SettingSwitchItem swCompress, TextView tvConnectDevice,
      TextView tvConnectMethod, TextView tvConnectStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.layoutConnect = layoutConnect;
    this.mode = mode;
    this.scrollView = scrollView;
    this.siBline = siBline;
    this.siGap = siGap;
    this.siMode = siMode;
    this.siMultiColumn = siMultiColumn;
    this.siMultiColumnSpace = siMultiColumnSpace;
    this.siResolution = siResolution;
    this.swCompress = swCompress;
    this.tvConnectDevice = tvConnectDevice;
    this.tvConnectMethod = tvConnectMethod;
    this.tvConnectStatus = tvConnectStatus;
  }

  public abstract void setViewmodel(@Nullable PrinterViewModel viewmodel);

  @Nullable
  public PrinterViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setUc(@Nullable PrinterFragment uc);

  @Nullable
  public PrinterFragment getUc() {
    return mUc;
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot true the layout is added to root, with false
   * root only supplies layout parameters.
   */
  @NonNull
  public static SettingFragmentPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingFragmentPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingFragmentPrinterBinding>inflateInternal(inflater, R.layout.setting_fragment_printer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static SettingFragmentPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingFragmentPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingFragmentPrinterBinding>inflateInternal(inflater, R.layout.setting_fragment_printer, null, false, component);
  }

  /**
   * Wraps a view tree of this layout that is already inflated instead of inflating a new one,
   * casting the result to this type.
   */
  public static SettingFragmentPrinterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingFragmentPrinterBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingFragmentPrinterBinding)bind(component, view, R.layout.setting_fragment_printer);
  }
}

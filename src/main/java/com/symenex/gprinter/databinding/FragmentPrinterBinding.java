/*
 * Declares the binding surface for the printer settings layout. It exposes public references to
 * the connection, mode, resolution, gap, column and compression views. It also holds two bindable
 * variables, a PrinterViewModel and the owning PrinterFragment, whose setters a concrete subclass
 * implements. Static inflate and bind methods create or attach an instance for
 * R.layout.fragment_printer, with or without an explicit binding component.
 */
package com.symenex.gprinter.databinding;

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

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.fragment.PrinterFragment;
import com.symenex.gprinter.ui.viewmodel.PrinterViewModel;
import com.symenex.gprinter.ui.widget.SettingAddReduceItem;
import com.symenex.gprinter.ui.widget.SettingItem;
import com.symenex.gprinter.ui.widget.SettingSwitchItem;

public abstract class FragmentPrinterBinding extends ViewDataBinding {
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
   * Both bindable fields are returned by getViewmodel and getUc; nothing in this class assigns
   * them, which is left to the subclass setters.
   */
  @Bindable
  protected PrinterViewModel mViewmodel;

  @Bindable
  protected PrinterFragment mUc;

  /**
   * Stores each view handed over by the subclass; _localFieldCount is forwarded as the number of
   * observables the subclass tracks.
   */
  protected FragmentPrinterBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Uses the default component from DataBindingUtil; attachToRoot decides whether the inflated
   * view is added to root.
   */
  @NonNull
  public static FragmentPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrinterBinding>inflateInternal(inflater, R.layout.fragment_printer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so no layout parameters from a parent are applied to
   * the root view.
   */
  @NonNull
  public static FragmentPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrinterBinding>inflateInternal(inflater, R.layout.fragment_printer, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentPrinterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from fragment_printer.
   */
  @Deprecated
  public static FragmentPrinterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPrinterBinding)bind(component, view, R.layout.fragment_printer);
  }
}

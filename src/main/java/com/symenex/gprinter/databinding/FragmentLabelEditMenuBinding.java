/*
 * Describes the fragment_label_edit_menu layout as a typed binding. It has six views with ids:
 * three DrawableTextView buttons, a bottom LinearLayout, a SimplePagerIndicator and a ViewPager2.
 * It also holds one bindable LabelEditMainViewModel. The static inflate and bind methods all reach
 * ViewDataBinding with that layout id, and the shorter overloads fill in the default component.
 * setViewmodel is left abstract, and getViewmodel returns the stored field.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.LabelEditMainViewModel;
import com.symenex.gprinter.ui.widget.DrawableTextView;
import com.symenex.gprinter.ui.widget.SimplePagerIndicator;

public abstract class FragmentLabelEditMenuBinding extends ViewDataBinding {
  @NonNull
  public final DrawableTextView btnPreview;

  @NonNull
  public final DrawableTextView btnPrint;

  @NonNull
  public final DrawableTextView btnSave;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final SimplePagerIndicator pagerIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Last model given to setViewmodel, or null before one is set; getViewmodel returns it.
   */
  @Bindable
  protected LabelEditMainViewModel mViewmodel;

  /**
   * Stores the views exactly as the caller supplies them, in parameter order, and passes
   * _localFieldCount to ViewDataBinding unchanged.
   */
  protected FragmentLabelEditMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawableTextView btnPreview, DrawableTextView btnPrint,
      DrawableTextView btnSave, LinearLayout layoutBottom, SimplePagerIndicator pagerIndicator,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPreview = btnPreview;
    this.btnPrint = btnPrint;
    this.btnSave = btnSave;
    this.layoutBottom = layoutBottom;
    this.pagerIndicator = pagerIndicator;
    this.viewPager = viewPager;
  }

  public abstract void setViewmodel(@Nullable LabelEditMainViewModel viewmodel);

  @Nullable
  public LabelEditMainViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentLabelEditMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLabelEditMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated view joins root, as in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentLabelEditMenuBinding>inflateInternal(inflater, R.layout.fragment_label_edit_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLabelEditMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLabelEditMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller places the root view itself.
    return ViewDataBinding.<FragmentLabelEditMenuBinding>inflateInternal(inflater, R.layout.fragment_label_edit_menu, null, false, component);
  }

  public static FragmentLabelEditMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLabelEditMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view of this layout and casts the result to this type.
    return (FragmentLabelEditMenuBinding)bind(component, view, R.layout.fragment_label_edit_menu);
  }
}

/*
 * Base binding for the font screen. It exposes the font RecyclerView and toolbar and holds the
 * bound FontViewModel. The concrete subclass supplies setViewmodel and the binding logic. Every
 * inflate and bind overload targets R.layout.activity_font, with the shorter forms delegating with
 * DataBindingUtil's default component.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.FontViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

public abstract class ActivityFontBinding extends ViewDataBinding {
  public final RecyclerView lvFont;

  public final AppToolbar toolbar;

  /**
   * Assigned by the subclass's setViewmodel and returned unchanged by getViewmodel, so it may be
   * null.
   */
  @Bindable
  protected FontViewModel mViewmodel;

  protected ActivityFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView lvFont, AppToolbar toolbar) {
    // _localFieldCount is the number of observable slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.lvFont = lvFont;
    this.toolbar = toolbar;
  }

  public abstract void setViewmodel(@Nullable FontViewModel viewmodel);

  @Nullable
  public FontViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root supplies only layout parameters.
    return ViewDataBinding.<ActivityFontBinding>inflateInternal(inflater, R.layout.activity_font, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false return the view detached.
    return ViewDataBinding.<ActivityFontBinding>inflateInternal(inflater, R.layout.activity_font, null, false, component);
  }

  @NonNull
  public static ActivityFontBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFontBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_font, and casts the result to this type.
    return (ActivityFontBinding)bind(component, view, R.layout.activity_font);
  }
}

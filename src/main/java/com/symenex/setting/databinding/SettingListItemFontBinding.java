/*
 * Declares the binding for one row of the setting_list_item_font list. It exposes the download
 * button and the image, and holds three bindable variables behind abstract setters: the Font
 * shown, a BindingCommand for clicks, and an ObservableInt with the default font id. It also
 * supplies inflate and bind factories for R.layout.setting_list_item_font, which use the default
 * component unless one is given.
 */
package com.symenex.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.entity.Font;
import com.symenex.setting.R;

import xyz.mxlei.mvvmx.binding.BindingCommand;

public abstract class SettingListItemFontBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btDownloadFont;

  @NonNull
  public final ImageView img;

  @Bindable
  protected Font mItem;

  @Bindable
  protected BindingCommand mItemClickListener;

  /**
   * An ObservableInt rather than an int, so the row can react when the default id changes without
   * another setter call; the subclass registers it for change notifications.
   */
  @Bindable
  protected ObservableInt mDefaultFontId;

  protected SettingListItemFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btDownloadFont, ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDownloadFont = btDownloadFont;
    this.img = img;
  }

  public abstract void setItem(@Nullable Font item);

  @Nullable
  public Font getItem() {
    return mItem;
  }

  public abstract void setItemClickListener(@Nullable BindingCommand itemClickListener);

  @Nullable
  public BindingCommand getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setDefaultFontId(@Nullable ObservableInt defaultFontId);

  @Nullable
  public ObservableInt getDefaultFontId() {
    return mDefaultFontId;
  }

  /**
   * Delegates with the default component; attachToRoot follows LayoutInflater rules, adding the
   * row to root only when true.
   */
  @NonNull
  public static SettingListItemFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingListItemFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingListItemFontBinding>inflateInternal(inflater, R.layout.setting_list_item_font, root, attachToRoot, component);
  }

  @NonNull
  public static SettingListItemFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingListItemFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingListItemFontBinding>inflateInternal(inflater, R.layout.setting_list_item_font, null, false, component);
  }

  /**
   * Wraps a view tree of this layout that is already inflated instead of inflating a new one.
   */
  public static SettingListItemFontBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingListItemFontBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingListItemFontBinding)bind(component, view, R.layout.setting_list_item_font);
  }
}

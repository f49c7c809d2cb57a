/*
 * Typed binding for the list_item_font2 layout. It exposes the download button and the image view,
 * and holds the bound Font and the click command for the implementing subclass to read. Static
 * factories either inflate the layout or attach to a view that already exists. The plain overloads
 * pass DataBindingUtil's default component to the deprecated overloads, which do the actual
 * inflating or binding.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.Font;

import xyz.mxlei.mvvmx.binding.BindingCommand;

public abstract class ListItemFont2Binding extends ViewDataBinding {
  @NonNull
  public final ImageButton btDownloadFont;

  @NonNull
  public final ImageView img;

  /**
   * The subclass reads this field both when binding views and when a click arrives; getItem
   * returns the value as last set, which may be null.
   */
  @Bindable
  protected Font mItem;

  @Bindable
  protected BindingCommand mItemClickListener;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation in
   * this package passes 0.
   */
  protected ListItemFont2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btDownloadFont, ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDownloadFont = btDownloadFont;
    this.img = img;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind rather than updating views
   * right away.
   */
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

  @NonNull
  public static ListItemFont2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFont2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemFont2Binding>inflateInternal(inflater, R.layout.list_item_font2, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFont2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFont2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the view is inflated detached and without
    // parent layout parameters.
    return ViewDataBinding.<ListItemFont2Binding>inflateInternal(inflater, R.layout.list_item_font2, null, false, component);
  }

  @NonNull
  public static ListItemFont2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFont2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the lookup to list_item_font2, and the result is cast to this class.
    return (ListItemFont2Binding)bind(component, view, R.layout.list_item_font2);
  }
}

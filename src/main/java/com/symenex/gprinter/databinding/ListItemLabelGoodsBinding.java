/*
 * Declares the binding for the list_item_label_goods layout. It exposes one image view and two
 * text views, and holds a LabelBoardEntity item and a BindingCommand click handler as bindable
 * fields. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with that layout id, and the shorter overloads fill in DataBindingUtil's default component.
 * Subclasses implement the setters and must store each value in its protected field, because the
 * getters read those fields.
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
import com.symenex.gprinter.entity.db.LabelBoardEntity;

import xyz.mxlei.mvvmx.binding.BindingCommand;

public abstract class ListItemLabelGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @Bindable
  protected LabelBoardEntity mItem;

  @Bindable
  protected BindingCommand mItemClickListener;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The three views come
   * already looked up from the subclass's bindings array.
   */
  protected ListItemLabelGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView text1, TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text1 = text1;
    this.text2 = text2;
  }

  public abstract void setItem(@Nullable LabelBoardEntity item);

  @Nullable
  public LabelBoardEntity getItem() {
    return mItem;
  }

  /**
   * Item click listener for list item.
   * @param itemClickListener list item View click listener.
   */
  public abstract void setItemClickListener(@Nullable BindingCommand itemClickListener);

  @Nullable
  public BindingCommand getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ListItemLabelGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the component overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLabelGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemLabelGoodsBinding>inflateInternal(inflater, R.layout.list_item_label_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLabelGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated detached: the root is null and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLabelGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemLabelGoodsBinding>inflateInternal(inflater, R.layout.list_item_label_goods, null, false, component);
  }

  public static ListItemLabelGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemLabelGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated rather than inflating a new one, and casts the
    // result to this type.
    return (ListItemLabelGoodsBinding)bind(component, view, R.layout.list_item_label_goods);
  }
}

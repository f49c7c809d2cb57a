/*
 * Holds the views of one list_item_excel row: an icon, the row container and three TextViews. The
 * row is bound to a File, a SimpleDateFormat and three command callbacks. A subclass implements
 * the five setters and decides which views each one refreshes; the getters only return the stored
 * fields. Instances come from the static inflate or bind factories, which all pass the
 * list_item_excel layout id to ViewDataBinding.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;

import java.io.File;
import java.text.SimpleDateFormat;

import xyz.mxlei.mvvmx.binding.BindingCommand;
import xyz.mxlei.mvvmx.binding.BindingCommand3;

public abstract class ListItemExcelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView open;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView title;

  /**
   * The file this row stands for; the subclass builds the title and subtitle text from it.
   */
  @Bindable
  protected File mItem;

  /**
   * Formatter for the file's modification time.
   */
  @Bindable
  protected SimpleDateFormat mDateFormat;

  /**
   * Command for a tap on the row, called with the tapped view and the current item.
   */
  @Bindable
  protected BindingCommand mItemClickListener;

  /**
   * Takes the row's File, and its Boolean result becomes the long-click return value in the
   * subclass.
   */
  @Bindable
  protected BindingCommand3<File, Boolean> mItemLongClickListener;

  /**
   * Second tap command, bound in the subclass to the open view rather than to the row.
   */
  @Bindable
  protected BindingCommand mItemClickListener2;

  /**
   * The five views are stored in final fields and cannot be replaced after construction.
   */
  protected ListItemExcelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout layout, TextView open, TextView sub, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.layout = layout;
    this.open = open;
    this.sub = sub;
    this.title = title;
  }

  public abstract void setItem(@Nullable File item);

  @Nullable
  public File getItem() {
    return mItem;
  }

  public abstract void setDateFormat(@Nullable SimpleDateFormat dateFormat);

  @Nullable
  public SimpleDateFormat getDateFormat() {
    return mDateFormat;
  }

  public abstract void setItemClickListener(@Nullable BindingCommand itemClickListener);

  @Nullable
  public BindingCommand getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setItemLongClickListener(
      @Nullable BindingCommand3<File, Boolean> itemLongClickListener);

  @Nullable
  public BindingCommand3<File, Boolean> getItemLongClickListener() {
    return mItemLongClickListener;
  }

  public abstract void setItemClickListener2(@Nullable BindingCommand itemClickListener2);

  @Nullable
  public BindingCommand getItemClickListener2() {
    return mItemClickListener2;
  }

  /**
   * When attachToRoot is false the row is not added to root, which is the usual case for
   * RecyclerView item views.
   */
  @NonNull
  public static ListItemExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemExcelBinding>inflateInternal(inflater, R.layout.list_item_excel, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemExcelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemExcelBinding>inflateInternal(inflater, R.layout.list_item_excel, null, false, component);
  }

  /**
   * The cast in the two-argument overload assumes the view was inflated from list_item_excel.
   */
  @NonNull
  public static ListItemExcelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExcelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemExcelBinding)bind(component, view, R.layout.list_item_excel);
  }
}

/*
 * Declares the binding for the widget_template_item row layout: five view references plus four
 * bindable values, which are the row's LabelBoardEntity and three click commands. The static
 * inflate and bind factories all end in ViewDataBinding.inflateInternal or bind with the
 * R.layout.widget_template_item id. The setters are abstract. WidgetTemplateItemBindingImpl stores
 * each value, marks it dirty and schedules a rebind. The getters only return the stored field.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.db.LabelBoardEntity;

import xyz.mxlei.mvvmx.binding.BindingCommand;
import xyz.mxlei.mvvmx.binding.BindingCommand3;

public abstract class WidgetTemplateItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * The row shown by this binding. The subclass reads its label, sync and selected state when it
   * refreshes the views, and passes it to every click command.
   */
  @Bindable
  protected LabelBoardEntity mItem;

  @Bindable
  protected BindingCommand mItemClickListener3;

  @Bindable
  protected BindingCommand mItemClickListener;

  /**
   * Runs on a long press of the row. It receives the row entity, and its Boolean result is
   * returned from the long-click handler, so true consumes the press.
   */
  @Bindable
  protected BindingCommand3<LabelBoardEntity, Boolean> mItemClickListener2;

  protected WidgetTemplateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout layoutTitle, ImageView selected, TextView text1,
      TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.layoutTitle = layoutTitle;
    this.selected = selected;
    this.text1 = text1;
    this.text2 = text2;
  }

  /**
   * The setters accept null. A null item leaves the label values at their defaults, and a null
   * command makes the matching click do nothing.
   */
  public abstract void setItem(@Nullable LabelBoardEntity Item);

  @Nullable
  public LabelBoardEntity getItem() {
    return mItem;
  }

  public abstract void setItemClickListener3(@Nullable BindingCommand ItemClickListener3);

  @Nullable
  public BindingCommand getItemClickListener3() {
    return mItemClickListener3;
  }

  public abstract void setItemClickListener(@Nullable BindingCommand ItemClickListener);

  @Nullable
  public BindingCommand getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setItemClickListener2(
      @Nullable BindingCommand3<LabelBoardEntity, Boolean> ItemClickListener2);

  @Nullable
  public BindingCommand3<LabelBoardEntity, Boolean> getItemClickListener2() {
    return mItemClickListener2;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the parent is used only to build
   * layout parameters and the row is not added to it.
   */
  @NonNull
  public static WidgetTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetTemplateItemBinding>inflateInternal(inflater, R.layout.widget_template_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row is not attached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static WidgetTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetTemplateItemBinding>inflateInternal(inflater, R.layout.widget_template_item, null, false, component);
  }

  /**
   * Wraps a row view that is already inflated instead of creating a new one.
   */
  public static WidgetTemplateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetTemplateItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetTemplateItemBinding)bind(component, view, R.layout.widget_template_item);
  }
}

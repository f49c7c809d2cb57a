/*
 * Declares the typed handle for the label editing layout: seventeen public view fields, from the
 * drawing board and its scroll container to the menus, labels and action buttons, set once by the
 * constructor. Two bindable slots, a LabelEditViewModel and the LabelEditActivity itself, are read
 * through getters and written by subclass implementations of the abstract setters. Every static
 * inflate and bind overload targets R.layout.print_activity_label_edit, and the overloads without
 * a component use DataBindingUtil's default component.
 */
package com.symenex.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.base.ui.DrawableTextView;
import com.symenex.print.R;
import com.symenex.print.ui.printer.LabelEditActivity;
import com.symenex.print.ui.printer.LabelEditViewModel;
import com.symenex.print.ui.widget.LabelBoardScrollView;
import com.symenex.print.ui.widget.LabelBoardView;
import com.symenex.print.ui.widget.LabelEditMenuView;
import com.symenex.print.ui.widget.LabelEditToolsMenuView;
import com.symenex.print.ui.widget.SelectPrintIndexView;

public abstract class PrintActivityLabelEditBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final DrawableTextView btnPreview;

  /**
   * Typed as plain View, so callers get only View methods, such as setting a click listener,
   * without a cast.
   */
  @NonNull
  public final View btnPrint;

  @NonNull
  public final View btnTemplate;

  @NonNull
  public final LabelBoardView drawBoard;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgConnect;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelSize;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LabelEditMenuView menu;

  @NonNull
  public final LabelEditToolsMenuView menuTools;

  @NonNull
  public final LabelBoardScrollView scrollView;

  @NonNull
  public final SelectPrintIndexView selectPrintIndex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected LabelEditViewModel mViewmodel;

  /**
   * The binding holds a strong reference to the activity until setView stores another value.
   */
  @Bindable
  protected LabelEditActivity mView;

  /**
   * Fields are assigned in parameter order; a subclass must pass views in the same order, since
   * several share the types View, TextView, ImageView or LinearLayout and a swap would still
   * compile.
   */
  protected PrintActivityLabelEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionBar, DrawableTextView btnPreview, View btnPrint,
      View btnTemplate, LabelBoardView drawBoard, ImageView img, ImageView imgConnect,
      TextView labelName, TextView labelSize, LinearLayout layoutBottom, LinearLayout layoutLeft,
      LabelEditMenuView menu, LabelEditToolsMenuView menuTools, LabelBoardScrollView scrollView,
      SelectPrintIndexView selectPrintIndex, TextView tvName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnPreview = btnPreview;
    this.btnPrint = btnPrint;
    this.btnTemplate = btnTemplate;
    this.drawBoard = drawBoard;
    this.img = img;
    this.imgConnect = imgConnect;
    this.labelName = labelName;
    this.labelSize = labelSize;
    this.layoutBottom = layoutBottom;
    this.layoutLeft = layoutLeft;
    this.menu = menu;
    this.menuTools = menuTools;
    this.scrollView = scrollView;
    this.selectPrintIndex = selectPrintIndex;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which stores into mViewmodel; getViewmodel then returns that
   * reference.
   */
  public abstract void setViewmodel(@Nullable LabelEditViewModel viewmodel);

  @Nullable
  public LabelEditViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Implemented by the subclass, which stores into mView; getView then returns that reference.
   */
  public abstract void setView(@Nullable LabelEditActivity view);

  @Nullable
  public LabelEditActivity getView() {
    return mView;
  }

  @NonNull
  public static PrintActivityLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintActivityLabelEditBinding>inflateInternal(inflater, R.layout.print_activity_label_edit, root, attachToRoot, component);
  }

  @NonNull
  public static PrintActivityLabelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<PrintActivityLabelEditBinding>inflateInternal(inflater, R.layout.print_activity_label_edit, null, false, component);
  }

  public static PrintActivityLabelEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintActivityLabelEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from print_activity_label_edit.
    return (PrintActivityLabelEditBinding)bind(component, view, R.layout.print_activity_label_edit);
  }
}

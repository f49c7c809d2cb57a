/*
 * Gives typed access to the print_activity_new_board layout. The layout holds an action bar, a
 * card, three text fields with three labels, and an ok button, plus a bindable view-model. Code
 * can read and write the fields and button directly through these references. inflate creates the
 * layout via ViewDataBinding.inflateInternal, and bind wraps an existing root. The overloads
 * without a component use DataBindingUtil.getDefaultComponent(). setViewmodel is implemented by
 * the concrete subclass, and getViewmodel returns the value it stored.
 */
package com.symenex.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.base.ui.ActionBarView;
import com.symenex.print.R;

import xyz.mxlei.mvvmx.base.BaseViewModel;

public abstract class PrintActivityNewBoardBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final CardView card;

  @NonNull
  public final EditText edit1;

  @NonNull
  public final EditText edit2;

  @NonNull
  public final EditText edit3;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView text1;

  /**
   * The concrete binding fills this label in code on each full bind: the width label followed by
   * the millimetre unit in brackets.
   */
  @NonNull
  public final TextView text2;

  /**
   * Filled the same way as text2, using the height label and the millimetre unit.
   */
  @NonNull
  public final TextView text3;

  /**
   * Set only through the subclass's setViewmodel. It is null until then.
   */
  @Bindable
  protected BaseViewModel mViewmodel;

  protected PrintActivityNewBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarView actionBar, CardView card, EditText edit1, EditText edit2, EditText edit3,
      Button ok, TextView text1, TextView text2, TextView text3) {
    // The implementation passes 0 here, so the base class tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.card = card;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.edit3 = edit3;
    this.ok = ok;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  public abstract void setViewmodel(@Nullable BaseViewModel viewmodel);

  @Nullable
  public BaseViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static PrintActivityNewBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null when none is installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityNewBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes layout params
    // from it.
    return ViewDataBinding.<PrintActivityNewBoardBinding>inflateInternal(inflater, R.layout.print_activity_new_board, root, attachToRoot, component);
  }

  @NonNull
  public static PrintActivityNewBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityNewBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and without container layout params.
    return ViewDataBinding.<PrintActivityNewBoardBinding>inflateInternal(inflater, R.layout.print_activity_new_board, null, false, component);
  }

  @NonNull
  public static PrintActivityNewBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityNewBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a print_activity_new_board inflation. The cast narrows the base
    // bind's ViewDataBinding result.
    return (PrintActivityNewBoardBinding)bind(component, view, R.layout.print_activity_new_board);
  }
}

/*
 * Declares the typed handle for the label document layout: five public view fields set once by the
 * constructor, plus a protected view model slot that getViewmodel reads and the subclass writes.
 * Every static inflate and bind method ends in ViewDataBinding with
 * R.layout.print_activity_label_document, so each returns a binding for that one layout. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated forms.
 */
package com.symenex.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.symenex.base.ui.ActionBarView;
import com.symenex.print.R;
import com.symenex.print.ui.document.LabelDocumentViewModel;

public abstract class PrintActivityLabelDocumentBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView page;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected LabelDocumentViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observables the subclass may register; the
   * views are stored exactly as passed, with no null check.
   */
  protected PrintActivityLabelDocumentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionBarView actionBar, Button btnPrint, CardView card, TextView page,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnPrint = btnPrint;
    this.card = card;
    this.page = page;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable LabelDocumentViewModel viewmodel);

  @Nullable
  public LabelDocumentViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static PrintActivityLabelDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityLabelDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintActivityLabelDocumentBinding>inflateInternal(inflater, R.layout.print_activity_label_document, root, attachToRoot, component);
  }

  @NonNull
  public static PrintActivityLabelDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintActivityLabelDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<PrintActivityLabelDocumentBinding>inflateInternal(inflater, R.layout.print_activity_label_document, null, false, component);
  }

  public static PrintActivityLabelDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintActivityLabelDocumentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from print_activity_label_document; bind looks the
    // binding up from the view and that layout id.
    return (PrintActivityLabelDocumentBinding)bind(component, view, R.layout.print_activity_label_document);
  }
}

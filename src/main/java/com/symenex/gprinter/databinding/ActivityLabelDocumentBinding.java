/*
 * Base binding type for the activity_label_document layout. It holds final references to its print
 * button, card, page text, toolbar and ViewPager2, plus a bindable PrintPdfViewModel. Subclasses
 * supply setViewmodel. The static inflate and bind overloads create or attach a binding for that
 * layout, and the shorter forms use DataBindingUtil's default component.
 */
package com.symenex.gprinter.databinding;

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

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.PrintPdfViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

public abstract class ActivityLabelDocumentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPrint;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView page;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected PrintPdfViewModel mViewmodel;

  /**
   * Called by the subclass once it has mapped the layout; _localFieldCount tells ViewDataBinding
   * how many observables the subclass registers.
   */
  protected ActivityLabelDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPrint, CardView card, TextView page, AppToolbar toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrint = btnPrint;
    this.card = card;
    this.page = page;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * The subclass decides how storing a new viewmodel affects dirty flags and pending bindings.
   */
  public abstract void setViewmodel(@Nullable PrintPdfViewModel viewmodel);

  @Nullable
  public PrintPdfViewModel getViewmodel() {
    // Null until setViewmodel has stored a viewmodel.
    return mViewmodel;
  }

  @NonNull
  public static ActivityLabelDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLabelDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate form reaches inflateInternal with R.layout.activity_label_document; root and
    // attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityLabelDocumentBinding>inflateInternal(inflater, R.layout.activity_label_document, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLabelDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLabelDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityLabelDocumentBinding>inflateInternal(inflater, R.layout.activity_label_document, null, false, component);
  }

  @NonNull
  public static ActivityLabelDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLabelDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an already inflated view tree against activity_label_document and casts the result to
    // this type.
    return (ActivityLabelDocumentBinding)bind(component, view, R.layout.activity_label_document);
  }
}

/*
 * Declares the binding for the dialog_text_font layout, which exposes a single RecyclerView. The
 * constructor stores that view once. The inflate overloads without a component pass
 * DataBindingUtil's default component on to inflateInternal, and the bind overloads do the same
 * for a view that is already inflated. A subclass supplies the concrete view and the rebind logic.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symenex.gprinter.R;

public abstract class DialogTextFontBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  /**
   * The RecyclerView is final, so callers configure the stored instance, for example its adapter
   * and layout manager, rather than replacing it.
   */
  protected DialogTextFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
  }

  @NonNull
  public static DialogTextFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTextFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and left unattached, so the caller must place
    // getRoot() in a window or container.
    return ViewDataBinding.<DialogTextFontBinding>inflateInternal(inflater, R.layout.dialog_text_font, null, false, component);
  }

  @NonNull
  public static DialogTextFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTextFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTextFontBinding>inflateInternal(inflater, R.layout.dialog_text_font, root, attachToRoot, component);
  }

  public static DialogTextFontBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTextFontBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the binding class, so the view must come from
    // dialog_text_font.
    return (DialogTextFontBinding)bind(component, view, R.layout.dialog_text_font);
  }
}

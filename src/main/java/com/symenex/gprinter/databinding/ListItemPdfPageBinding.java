/*
 * Declares the binding for the list_item_pdf_page layout. It exposes no views and carries one
 * String item as a bindable field. Every inflate and bind overload resolves to ViewDataBinding
 * with that layout id, falling back to DataBindingUtil's default component.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;

public abstract class ListItemPdfPageBinding extends ViewDataBinding {
  @Bindable
  protected String mItem;

  /**
   * Takes no view arguments. The subclass keeps the views it binds in private fields.
   */
  protected ListItemPdfPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value in mItem so that getItem returns it.
   */
  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemPdfPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPdfPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemPdfPageBinding>inflateInternal(inflater, R.layout.list_item_pdf_page, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPdfPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPdfPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root to a container.
    return ViewDataBinding.<ListItemPdfPageBinding>inflateInternal(inflater, R.layout.list_item_pdf_page, null, false, component);
  }

  public static ListItemPdfPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPdfPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view of this layout that is already inflated rather than inflating one.
    return (ListItemPdfPageBinding)bind(component, view, R.layout.list_item_pdf_page);
  }
}

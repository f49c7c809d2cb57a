/*
 * Declares the binding for the print_list_item_bitmap layout, which carries a single nullable
 * String item. Subclasses supply setItem, and the static inflate and bind methods create a binding
 * or attach one to an existing view. Each overload without a component fills in the default
 * component from DataBindingUtil and forwards to the overload that takes one.
 */
package com.symenex.print.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symenex.print.R;

public abstract class PrintListItemBitmapBinding extends ViewDataBinding {

    @Bindable
    protected String mItem;

    protected PrintListItemBitmapBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable String item);

    @Nullable
    public String getItem() {
        return mItem;
    }

    @NonNull
    public static PrintListItemBitmapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrintListItemBitmapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.print_list_item_bitmap and returns its binding; with
        // attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<PrintListItemBitmapBinding>inflateInternal(inflater, R.layout.print_list_item_bitmap, root, attachToRoot, component);
    }

    @NonNull
    public static PrintListItemBitmapBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrintListItemBitmapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PrintListItemBitmapBinding>inflateInternal(inflater, R.layout.print_list_item_bitmap, null, false, component);
    }

    @NonNull
    public static PrintListItemBitmapBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrintListItemBitmapBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casts the binding found for an already inflated view; the layout id tells the library
        // which binding class the view must match.
        return (PrintListItemBitmapBinding)bind(component, view, R.layout.print_list_item_bitmap);
    }

}

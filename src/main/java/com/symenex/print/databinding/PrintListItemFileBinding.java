/*
 * Declares the binding for the print_list_item_file layout. It holds a java.io.File item and two
 * BindingCommand listeners as bindable variables, and exposes five views as final fields.
 * Subclasses implement the three setters, and the getters return what was last stored. The static
 * inflate and bind overloads create or attach a binding for R.layout.print_list_item_file, and
 * those without a component fill in the default from DataBindingUtil.
 */
package com.symenex.print.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symenex.print.R;

import java.io.File;

public abstract class PrintListItemFileBinding extends ViewDataBinding {

    @Bindable
    protected File mItem;
    @Bindable
    protected xyz.mxlei.mvvmx.binding.BindingCommand mItemClickListener;
    @Bindable
    protected xyz.mxlei.mvvmx.binding.BindingCommand mItemPreviewClickListener;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout2;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView open;
    @NonNull
    public final android.widget.TextView size;

    /**
     * The views are received in this parameter order and stored as they are, so a subclass that
     * maps views by slot must pass them in the same order.
     */
    protected PrintListItemFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , androidx.constraintlayout.widget.ConstraintLayout layout2
        , android.widget.TextView name
        , android.widget.TextView open
        , android.widget.TextView size
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.layout2 = layout2;
        this.name = name;
        this.open = open;
        this.size = size;
    }

    /**
     * The subclass alone decides what each setter marks dirty and when the views refresh.
     */
    public abstract void setItem(@Nullable java.io.File item);
    public abstract void setItemClickListener(@Nullable xyz.mxlei.mvvmx.binding.BindingCommand ItemClickListener);
    public abstract void setItemPreviewClickListener(@Nullable xyz.mxlei.mvvmx.binding.BindingCommand ItemPreviewClickListener);

    @Nullable
    public File getItem() {
        return mItem;
    }

    @Nullable
    public xyz.mxlei.mvvmx.binding.BindingCommand getItemClickListener() {
        return mItemClickListener;
    }

    @Nullable
    public xyz.mxlei.mvvmx.binding.BindingCommand getItemPreviewClickListener() {
        return mItemPreviewClickListener;
    }

    @NonNull
    public static PrintListItemFileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrintListItemFileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.print_list_item_file; when attachToRoot is false, root only supplies
        // layout parameters.
        return ViewDataBinding.<PrintListItemFileBinding>inflateInternal(inflater, R.layout.print_list_item_file, root, attachToRoot, component);
    }

    @NonNull
    public static PrintListItemFileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrintListItemFileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the new root view has no parent layout parameters and is not
        // attached anywhere.
        return ViewDataBinding.<PrintListItemFileBinding>inflateInternal(inflater, R.layout.print_list_item_file, null, false, component);
    }

    @NonNull
    public static PrintListItemFileBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrintListItemFileBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Returns the binding for an already inflated view of this layout, cast to this type; the
        // layout id picks which binding class is expected.
        return (PrintListItemFileBinding)bind(component, view, R.layout.print_list_item_file);
    }

}

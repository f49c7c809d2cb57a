/*
 * Declares the binding for the print_list_item_excel layout. It exposes five views as final
 * fields: icon, the ConstraintLayout layout2 and three TextViews. It holds five bindable
 * variables: an Excel item, two plain BindingCommand listeners, a BindingCommand3 that takes an
 * Excel and yields a Boolean, and a SimpleDateFormat. Subclasses implement the setters, which
 * decide when views refresh, while the getters only return the stored values. The static inflate
 * and bind overloads create or attach a binding for R.layout.print_list_item_excel, and those
 * without a component use the default from DataBindingUtil.
 */
package com.symenex.print.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symenex.data.entity.db.Excel;
import com.symenex.print.R;

public abstract class PrintListItemExcelBinding extends ViewDataBinding {

    @Bindable
    protected Excel mItem;
    @Bindable
    protected xyz.mxlei.mvvmx.binding.BindingCommand mItemClickListener;
    @Bindable
    protected xyz.mxlei.mvvmx.binding.BindingCommand mItemClickListener2;
    /**
     * Typed to take an Excel and return a Boolean; the implementation returns that Boolean as the
     * result of a long click on the row.
     */
    @Bindable
    protected xyz.mxlei.mvvmx.binding.BindingCommand3<com.symenex.data.entity.db.Excel,java.lang.Boolean> mItemClickListener3;
    /**
     * Applied to the item's creation time to build the sub text; while it is null, that text is
     * set to null.
     */
    @Bindable
    protected java.text.SimpleDateFormat mDateFormat;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout2;
    @NonNull
    public final android.widget.TextView open;
    @NonNull
    public final android.widget.TextView sub;
    @NonNull
    public final android.widget.TextView title;

    /**
     * The views must be passed in this order. The implementation passes the root ConstraintLayout
     * as layout2.
     */
    protected PrintListItemExcelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , androidx.constraintlayout.widget.ConstraintLayout layout2
        , android.widget.TextView open
        , android.widget.TextView sub
        , android.widget.TextView title
    ) {
        // The base class keeps the count of observable fields to watch. The view fields below are
        // final, so the views cannot be replaced after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.layout2 = layout2;
        this.open = open;
        this.sub = sub;
        this.title = title;
    }

    /**
     * In the implementation, each setter sets its own dirty bit and requests a rebind, and
     * setVariable routes BR ids to these setters.
     */
    public abstract void setItem(@Nullable Excel item);
    public abstract void setItemClickListener(@Nullable xyz.mxlei.mvvmx.binding.BindingCommand ItemClickListener);
    public abstract void setItemClickListener2(@Nullable xyz.mxlei.mvvmx.binding.BindingCommand ItemClickListener2);
    public abstract void setItemClickListener3(@Nullable xyz.mxlei.mvvmx.binding.BindingCommand3<com.symenex.data.entity.db.Excel,java.lang.Boolean> ItemClickListener3);
    public abstract void setDateFormat(@Nullable java.text.SimpleDateFormat DateFormat);

    @Nullable
    public Excel getItem() {
        return mItem;
    }

    @Nullable
    public xyz.mxlei.mvvmx.binding.BindingCommand getItemClickListener() {
        return mItemClickListener;
    }

    @Nullable
    public xyz.mxlei.mvvmx.binding.BindingCommand getItemClickListener2() {
        return mItemClickListener2;
    }

    @Nullable
    public xyz.mxlei.mvvmx.binding.BindingCommand3<com.symenex.data.entity.db.Excel,java.lang.Boolean> getItemClickListener3() {
        return mItemClickListener3;
    }

    @Nullable
    public java.text.SimpleDateFormat getDateFormat() {
        return mDateFormat;
    }

    @NonNull
    public static PrintListItemExcelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrintListItemExcelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // view is also added to root.
        return ViewDataBinding.<PrintListItemExcelBinding>inflateInternal(inflater, R.layout.print_list_item_excel, root, attachToRoot, component);
    }

    @NonNull
    public static PrintListItemExcelBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrintListItemExcelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the new root view gets no parent layout parameters.
        return ViewDataBinding.<PrintListItemExcelBinding>inflateInternal(inflater, R.layout.print_list_item_excel, null, false, component);
    }

    @NonNull
    public static PrintListItemExcelBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrintListItemExcelBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casts the binding found for an already inflated view with this layout id.
        return (PrintListItemExcelBinding)bind(component, view, R.layout.print_list_item_excel);
    }

}

/*
 * Holds typed references to the views of the fragment_label_text_date layout. These are the
 * autoUpdate check box, text views for the date format, date time and offset, the three rows that
 * hold them, and the offsetDecrease and offsetIncrease image views. It also carries two bindable
 * variables, a LabelTextDateViewModel and a LabelDate. Every static inflate and bind overload
 * passes that layout id to the library's ViewDataBinding, and a subclass implements the two
 * setters.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelDate;
import com.symenex.gprinter.ui.fragment.LabelTextDateViewModel;

/**
 * Abstract so a subclass owns dirty tracking and view updates; the nine view fields are final and
 * set once in the constructor.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentLabelTextDateBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox autoUpdate;
    @NonNull
    public final TextView dateFormat;
    @NonNull
    public final TextView dateTime;
    /**
     * Declared as a TextView, so only TextView methods are reachable through it without a cast.
     */
    @NonNull
    public final TextView etOffset;
    @NonNull
    public final LinearLayout layoutDateFormat;
    @NonNull
    public final LinearLayout layoutDateOffset;
    @NonNull
    public final LinearLayout layoutDateTime;
    @NonNull
    public final ImageView offsetDecrease;
    @NonNull
    public final ImageView offsetIncrease;
    /**
     * Last value given to setViewmodel, returned as is by getViewmodel; null until set.
     */
    @Bindable
    protected LabelTextDateViewModel mViewmodel;
    /**
     * Last date label given to setLabel; null until set.
     */
    @Bindable
    protected LabelDate mLabel;

    /**
     * Views arrive already looked up; _localFieldCount is passed unchanged to the base class.
     */
    protected FragmentLabelTextDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox autoUpdate, TextView dateFormat, TextView dateTime, TextView etOffset,
            LinearLayout layoutDateFormat, LinearLayout layoutDateOffset, LinearLayout layoutDateTime,
            ImageView offsetDecrease, ImageView offsetIncrease) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoUpdate = autoUpdate;
        this.dateFormat = dateFormat;
        this.dateTime = dateTime;
        this.etOffset = etOffset;
        this.layoutDateFormat = layoutDateFormat;
        this.layoutDateOffset = layoutDateOffset;
        this.layoutDateTime = layoutDateTime;
        this.offsetDecrease = offsetDecrease;
        this.offsetIncrease = offsetIncrease;
    }

    public abstract void setViewmodel(@Nullable LabelTextDateViewModel viewmodel);

    @Nullable
    public LabelTextDateViewModel getViewmodel() {
        return mViewmodel;
    }

    public abstract void setLabel(@Nullable LabelDate Label);

    @Nullable
    public LabelDate getLabel() {
        return mLabel;
    }

    @NonNull
    public static FragmentLabelTextDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overloads without a component pass DataBindingUtil's default component into this one.
     */
    @NonNull
    @Deprecated
    public static FragmentLabelTextDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentLabelTextDateBinding)ViewDataBinding.<FragmentLabelTextDateBinding>inflateInternal(inflater, R.layout.fragment_label_text_date, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLabelTextDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and unattached, leaving the caller to add the root view.
     */
    @NonNull
    @Deprecated
    public static FragmentLabelTextDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (FragmentLabelTextDateBinding)ViewDataBinding.<FragmentLabelTextDateBinding>inflateInternal(inflater, R.layout.fragment_label_text_date, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentLabelTextDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLabelTextDateBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentLabelTextDateBinding)bind(bindingComponent, view, R.layout.fragment_label_text_date);
    }
}

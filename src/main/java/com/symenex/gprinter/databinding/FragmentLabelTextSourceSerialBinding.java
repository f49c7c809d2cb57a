/*
 * Base type for binding the serial label-text layout. It holds a bindable
 * LabelTextSourceSerialViewModel and LabelText behind getters and abstract setters, and exposes no
 * view fields. Its static inflate and bind overloads all target
 * R.layout.fragment_label_text_source_serial, and the overloads without a component fill in
 * DataBindingUtil's default component.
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
import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.ui.fragment.LabelTextSourceSerialViewModel;

public abstract class FragmentLabelTextSourceSerialBinding extends ViewDataBinding {
    /**
     * Written only by a subclass setter and read back through getViewmodel.
     */
    @Bindable
    protected LabelTextSourceSerialViewModel mViewmodel;
    @Bindable
    protected LabelText mLabel;

    /**
     * Only the count of observable slots is passed up, since this layout exposes no views by
     * field.
     */
    protected FragmentLabelTextSourceSerialBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * A subclass stores the view model and arranges the refresh of the bound views.
     */
    public abstract void setViewmodel(@Nullable LabelTextSourceSerialViewModel viewmodel);
    @Nullable
    public LabelTextSourceSerialViewModel getViewmodel() {
        return mViewmodel;
    }
    public abstract void setLabel(@Nullable LabelText label);
    @Nullable
    public LabelText getLabel() {
        return mLabel;
    }
    @NonNull
    public static FragmentLabelTextSourceSerialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root view is attached to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLabelTextSourceSerialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLabelTextSourceSerialBinding>inflateInternal(inflater, R.layout.fragment_label_text_source_serial, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLabelTextSourceSerialBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, leaving placement of the root view to the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLabelTextSourceSerialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentLabelTextSourceSerialBinding>inflateInternal(inflater, R.layout.fragment_label_text_source_serial, null, false, component);
    }
    @NonNull
    public static FragmentLabelTextSourceSerialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLabelTextSourceSerialBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from the serial layout.
        return (FragmentLabelTextSourceSerialBinding)bind(component, view, R.layout.fragment_label_text_source_serial);
    }
}

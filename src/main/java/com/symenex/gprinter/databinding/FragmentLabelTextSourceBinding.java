/*
 * Declares the binding for the fragment_label_text_source layout. It exposes a TabLayout and a
 * FragmentContainerView, plus two bindable variables: a LabelTextSourceViewModel and a LabelText.
 * The subclass implements the two setters. The static inflate and bind helpers pass the layout
 * resource and a data-binding component to ViewDataBinding, and the shorter forms use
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
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;
import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.ui.fragment.LabelTextSourceViewModel;

public abstract class FragmentLabelTextSourceBinding extends ViewDataBinding {

    /**
     * Both views are handed in by the subclass from its bindings array and never reassigned.
     */
    public final FragmentContainerView container;
    public final TabLayout tab;

    /**
     * Protected so the subclass setters can write them; the getters below return the stored
     * references.
     */
    @Bindable
    protected LabelTextSourceViewModel mViewmodel;
    @Bindable
    protected LabelText mLabel;

    protected FragmentLabelTextSourceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentContainerView container
        , TabLayout tab
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tab = tab;
    }
    /**
     * Implemented by the concrete binding; getViewmodel only returns what that setter stored.
     */
    public abstract void setViewmodel(@Nullable LabelTextSourceViewModel Viewmodel);
    @Nullable
    public LabelTextSourceViewModel getViewmodel() {
        return mViewmodel;
    }
    public abstract void setLabel(@Nullable LabelText Label);
    @Nullable
    public LabelText getLabel() {
        return mLabel;
    }

    @NonNull
    public static FragmentLabelTextSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLabelTextSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot through to the inflater together with the layout resource.
        return ViewDataBinding.<FragmentLabelTextSourceBinding>inflateInternal(inflater, R.layout.fragment_label_text_source, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLabelTextSourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLabelTextSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<FragmentLabelTextSourceBinding>inflateInternal(inflater, R.layout.fragment_label_text_source, null, false, component);
    }
    @NonNull
    public static FragmentLabelTextSourceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLabelTextSourceBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for view; the view must come from fragment_label_text_source.
        return (FragmentLabelTextSourceBinding)bind(component, view, R.layout.fragment_label_text_source);
    }
}
